/*
 * Names the Trip table and its columns for Android SQLite, with the SQL that builds it. The
 * CREATE_TABLE strings differ only in column set and types. CREATE_VIEW_TRIP_54 instead builds
 * Trip as a view over Activity and Location, and V_Trip formats Trip rows for reading.
 * PROJECTION_ALL and the COLUMN_ID constants work as a pair: each index is that column's position
 * in the array, so a cursor queried with PROJECTION_ALL can be read by index.
 */
package com.fenronor.jedai.common.contracts

import android.provider.BaseColumns

object TripContract : BaseColumns {

    const val TABLE_NAME = "Trip"

    /**
     * Reuses the platform's "_id" name, which the view below also writes out literally.
     */
    const val _ID = BaseColumns._ID
    const val COLUMN_START_TIMESTAMP = "StartTimestamp"
    const val COLUMN_START_TIMESTAMP_LOCAL = "StartTimestampLocal"
    const val COLUMN_STOP_TIMESTAMP = "StopTimestamp"
    const val COLUMN_STOP_TIMESTAMP_LOCAL = "StopTimestampLocal"
    const val COLUMN_DRIVING_TIME = "DrivingTime"
    const val COLUMN_DRIVING_DISTANCE = "DrivingDistance"
    const val COLUMN_AVG_SPEED = "AvgSpeed"
    const val COLUMN_START_LATITUDE = "StartLatitude"
    const val COLUMN_START_LONGITUDE = "StartLongitude"
    const val COLUMN_STOP_LATITUDE = "StopLatitude"
    const val COLUMN_STOP_LONGITUDE = "StopLongitude"
    const val COLUMN_VEHICLE_TYPE = "VehicleType"
    const val COLUMN_START_COUNTRY = "StartCountry"
    const val COLUMN_STOP_COUNTRY = "StopCountry"

    /**
     * DrivingDistance is INTEGER here and there are no vehicle type or country columns, so
     * PROJECTION_ALL cannot be queried against this form.
     */
    const val CREATE_TABLE_29 = "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
            "$_ID INTEGER PRIMARY KEY, " +
            "$COLUMN_START_TIMESTAMP INTEGER, " +
            "$COLUMN_START_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_DRIVING_TIME INTEGER, " +
            "$COLUMN_DRIVING_DISTANCE INTEGER, " +
            "$COLUMN_AVG_SPEED REAL," +
            "$COLUMN_START_LATITUDE REAL," +
            "$COLUMN_START_LONGITUDE REAL," +
            "$COLUMN_STOP_LATITUDE REAL," +
            "$COLUMN_STOP_LONGITUDE REAL )"

    /**
     * Same as CREATE_TABLE_29 except that DrivingDistance is REAL.
     */
    const val CREATE_TABLE_31 = "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
            "$_ID INTEGER PRIMARY KEY, " +
            "$COLUMN_START_TIMESTAMP INTEGER, " +
            "$COLUMN_START_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_DRIVING_TIME INTEGER, " +
            "$COLUMN_DRIVING_DISTANCE REAL, " +
            "$COLUMN_AVG_SPEED REAL," +
            "$COLUMN_START_LATITUDE REAL," +
            "$COLUMN_START_LONGITUDE REAL," +
            "$COLUMN_STOP_LATITUDE REAL," +
            "$COLUMN_STOP_LONGITUDE REAL )"

    /**
     * Adds the VehicleType column to the CREATE_TABLE_31 layout.
     */
    const val CREATE_TABLE_33 = "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
            "$_ID INTEGER PRIMARY KEY, " +
            "$COLUMN_START_TIMESTAMP INTEGER, " +
            "$COLUMN_START_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_DRIVING_TIME INTEGER, " +
            "$COLUMN_DRIVING_DISTANCE REAL, " +
            "$COLUMN_AVG_SPEED REAL," +
            "$COLUMN_START_LATITUDE REAL," +
            "$COLUMN_START_LONGITUDE REAL," +
            "$COLUMN_STOP_LATITUDE REAL," +
            "$COLUMN_STOP_LONGITUDE REAL," +
            "$COLUMN_VEHICLE_TYPE INTEGER )"

    /**
     * Adds StartCountry and StopCountry as TEXT; this is the only table form holding all fifteen
     * PROJECTION_ALL columns.
     */
    const val CREATE_TABLE_34 = "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
            "$_ID INTEGER PRIMARY KEY, " +
            "$COLUMN_START_TIMESTAMP INTEGER, " +
            "$COLUMN_START_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP INTEGER, " +
            "$COLUMN_STOP_TIMESTAMP_LOCAL INTEGER, " +
            "$COLUMN_DRIVING_TIME INTEGER, " +
            "$COLUMN_DRIVING_DISTANCE REAL, " +
            "$COLUMN_AVG_SPEED REAL," +
            "$COLUMN_START_LATITUDE REAL," +
            "$COLUMN_START_LONGITUDE REAL," +
            "$COLUMN_STOP_LATITUDE REAL," +
            "$COLUMN_STOP_LONGITUDE REAL," +
            "$COLUMN_VEHICLE_TYPE INTEGER, " +
            "$COLUMN_START_COUNTRY TEXT, " +
            "$COLUMN_STOP_COUNTRY TEXT )"

    /**
     * Uses the name Trip, which the table also uses, so the table and the view cannot both exist
     * in one database. The inner joins drop activities that lack a start or stop Location row.
     * Timestamps are in milliseconds, so start 1000000 and stop 1600000 give DrivingTime 600
     * seconds, and a Distance of 3000 gives AvgSpeed 5. Any trip shorter than 1000 ms divides by
     * zero, for which SQLite yields a NULL AvgSpeed.
     */
    const val CREATE_VIEW_TRIP_54 = "CREATE VIEW IF NOT EXISTS Trip AS \n" +
            "            SELECT act._id AS _id, \n" +
            "            act.StartTimestamp AS StartTimestamp, \n" +
            "            act.StartTimestampLocal AS StartTimestampLocal,\n" +
            "            act.StopTimestamp AS StopTimestamp,\n" +
            "            act.StopTimestampLocal AS StopTimestampLocal,\n" +
            "            locStart.Latitude AS StartLatitude,\n" +
            "            locStart.Longitude AS StartLongitude,\n" +
            "            locEnd.Latitude AS StopLatitude,\n" +
            "            locEnd.Longitude AS StopLongitude,\n" +
            "            locStart.NetCountry AS StartCountry,\n" +
            "            locEnd.NetCountry AS StopCountry,\n" +
            "            act.VehicleType AS VehicleType,\n" +
            "            (act.StopTimestamp - act.StartTimestamp) / 1000 AS DrivingTime,\n" +
            "            act.Distance AS DrivingDistance,\n" +
            "            (act.Distance / ((act.StopTimestamp - act.StartTimestamp) / 1000)) AS AvgSpeed \n" +
            "            FROM Activity AS act JOIN Location as locStart ON act.StartLocationId == locStart._id  JOIN Location as locEnd ON act.StopLocationId == locEnd._id \n" +
            "            WHERE act.ActivityType == 4 \n" +
            "            ORDER BY _id;"
    /**
     * Works on either Trip form that has the country columns. datetime with 'unixepoch' takes
     * seconds, hence the division by 1000; a stamp of 1600000 becomes "1970-01-01 00:26:40". The
     * local stamps go through the same conversion, so they show whatever offset was stored in
     * them.
     */
    const val CREATE_VIEW_42 = "CREATE VIEW IF NOT EXISTS V_Trip AS SELECT t._id AS Id," +
            "datetime((t.StartTimestamp)/1000,'unixepoch') AS StartDate, " +
            "datetime((t.StopTimestamp)/1000,'unixepoch') AS EndDate, " +
            "datetime((t.StartTimestampLocal)/1000,'unixepoch') AS StartDateLocal, " +
            "datetime((t.StopTimestampLocal)/1000,'unixepoch') AS EndDateLocal, " +
            "t.StartLatitude, t.StartLongitude, t.StartCountry, " +
            "t.StopLatitude, t.StopLongitude, t.StopCountry, " +
            "t.DrivingTime, t.DrivingDistance, " +
            "t.AvgSpeed, " +
            "t.VehicleType " +
            "FROM Trip AS t " +
            "ORDER BY Id"
    /**
     * Deletes the Trip table together with its rows; IF EXISTS makes it a no-op when the table is
     * absent.
     */
    const val UPGRADE_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"


    @JvmField
    val PROJECTION_ALL = arrayOf(_ID, COLUMN_START_TIMESTAMP, COLUMN_START_TIMESTAMP_LOCAL,
        COLUMN_STOP_TIMESTAMP, COLUMN_STOP_TIMESTAMP_LOCAL,
        COLUMN_DRIVING_TIME, COLUMN_DRIVING_DISTANCE, COLUMN_AVG_SPEED,
        COLUMN_START_LATITUDE, COLUMN_START_LONGITUDE, COLUMN_STOP_LATITUDE,
        COLUMN_STOP_LONGITUDE, COLUMN_VEHICLE_TYPE,
        COLUMN_START_COUNTRY, COLUMN_STOP_COUNTRY)

    /**
     * Index 0 is _ID, matching the first entry of PROJECTION_ALL.
     */
    const val COLUMN_ID_ID = 0

    const val COLUMN_ID_START_TIMESTAMP = 1
    const val COLUMN_ID_START_TIMESTAMP_LOCAL = 2
    const val COLUMN_ID_STOP_TIMESTAMP = 3
    const val COLUMN_ID_STOP_TIMESTAMP_LOCAL = 4
    const val COLUMN_ID_DRIVING_TIME = 5
    const val COLUMN_ID_DRIVING_DISTANCE = 6
    const val COLUMN_ID_AVG_SPEED = 7
    const val COLUMN_ID_START_LATITUDE = 8
    const val COLUMN_ID_START_LONGITUDE = 9
    const val COLUMN_ID_STOP_LATITUDE = 10
    const val COLUMN_ID_STOP_LONGITUDE = 11
    /**
     * Index 12 is VehicleType and 13–14 are the countries, so reading these needs a Trip form that
     * has these columns.
     */
    const val COLUMN_ID_VEHICLE_TYPE = 12
    const val COLUMN_ID_START_COUNTRY = 13
    const val COLUMN_ID_STOP_COUNTRY = 14
}
