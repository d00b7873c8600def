/*
 * Names the Activity table and its columns for code that reads it, and pairs a full projection
 * with a fixed position for each name. A query run with PROJECTION_ALL returns its columns in
 * array order, so a cursor can be read through the COLUMN_ID constants instead of looking up each
 * name.
 */
package com.fenronor.jedai.common.contracts;

import android.provider.BaseColumns;

/**
 * Implementing BaseColumns supplies the _ID column name, _id, which is the first projection entry.
 */
public class ActivityHistoryContract implements BaseColumns {

    public static final String TABLE_NAME = "Activity";

    public static final String COLUMN_NAME_START_TIMESTAMP = "StartTimestamp";
    public static final String COLUMN_NAME_START_TIMESTAMP_LOCAL = "StartTimestampLocal";
    public static final String COLUMN_NAME_STOP_TIMESTAMP = "StopTimestamp";
    public static final String COLUMN_NAME_STOP_TIMESTAMP_LOCAL = "StopTimestampLocal";
    public static final String COLUMN_NAME_ACTIVITY_TYPE = "ActivityType";
    public static final String COLUMN_NAME_START_LOCATION_ID = "StartLocationId";
    public static final String COLUMN_NAME_STOP_LOCATION_ID = "StopLocationId";
    public static final String COLUMN_NAME_CONFIDENCE = "Confidence";
    public static final String COLUMN_NAME_VEHICLE_TYPE = "VehicleType";
    public static final String COLUMN_NAME_ROLE = "Role";
    public static final String COLUMN_NAME_EXTENDED_INFO = "ExtendedInfo";
    /**
     * The Distance column is read through COLUMN_ID_DISTANCE, whose name differs from this
     * constant's.
     */
    public static final String COLUMN_NAME_RIDE_DISTANCE = "Distance";
    /**
     * Start and stop each carry a latitude, longitude and geohash column, with start at positions
     * 13 to 15 and stop at 16 to 18.
     */
    public static final String COLUMN_NAME_START_LATITUDE = "StartLatitude";
    public static final String COLUMN_NAME_START_LONGITUDE = "StartLongitude";
    public static final String COLUMN_NAME_START_GEOHASH = "StartGeohash";
    public static final String COLUMN_NAME_STOP_LATITUDE = "StopLatitude";
    public static final String COLUMN_NAME_STOP_LONGITUDE = "StopLongitude";
    public static final String COLUMN_NAME_STOP_GEOHASH = "StopGeohash";
    public static final String COLUMN_NAME_EXTRA_STATE = "ExtraState";

    /**
     * Array order sets the cursor positions, so adding, removing or moving a name shifts every
     * later index, and the COLUMN_ID constants must change with it.
     */
    public static final String[] PROJECTION_ALL = {
            _ID, COLUMN_NAME_START_TIMESTAMP, COLUMN_NAME_START_TIMESTAMP_LOCAL, COLUMN_NAME_STOP_TIMESTAMP, COLUMN_NAME_STOP_TIMESTAMP_LOCAL, COLUMN_NAME_ACTIVITY_TYPE,
            COLUMN_NAME_START_LOCATION_ID, COLUMN_NAME_STOP_LOCATION_ID, COLUMN_NAME_CONFIDENCE, COLUMN_NAME_VEHICLE_TYPE, COLUMN_NAME_ROLE, COLUMN_NAME_EXTENDED_INFO,
            COLUMN_NAME_RIDE_DISTANCE, COLUMN_NAME_START_LATITUDE, COLUMN_NAME_START_LONGITUDE, COLUMN_NAME_START_GEOHASH, COLUMN_NAME_STOP_LATITUDE, COLUMN_NAME_STOP_LONGITUDE,
            COLUMN_NAME_STOP_GEOHASH, COLUMN_NAME_EXTRA_STATE
    };

    /**
     * Each value is the position of the matching name in PROJECTION_ALL. For example, ActivityType
     * is the sixth entry, so its index is 5. These values hold only for cursors built from that
     * projection.
     */
    public static final int COLUMN_ID_ID = 0;
    public static final int COLUMN_ID_START_TIMESTAMP = 1;
    public static final int COLUMN_ID_START_TIMESTAMP_LOCAL = 2;
    public static final int COLUMN_ID_STOP_TIMESTAMP = 3;
    public static final int COLUMN_ID_STOP_TIMESTAMP_LOCAL = 4;
    public static final int COLUMN_ID_ACTIVITY_TYPE = 5;
    public static final int COLUMN_ID_START_LOCATION_ID = 6;
    public static final int COLUMN_ID_STOP_LOCATION_ID = 7;
    public static final int COLUMN_ID_CONFIDENCE = 8;
    public static final int COLUMN_ID_VEHICLE_TYPE = 9;
    public static final int COLUMN_ID_ROLE = 10;
    public static final int COLUMN_ID_EXTENDED_INFO = 11;
    public static final int COLUMN_ID_DISTANCE = 12;
    public static final int COLUMN_ID_START_LATITUDE = 13;
    public static final int COLUMN_ID_START_LONGITUDE = 14;
    public static final int COLUMN_ID_START_GEOHASH = 15;
    public static final int COLUMN_ID_STOP_LATITUDE = 16;
    public static final int COLUMN_ID_STOP_LONGITUDE = 17;
    public static final int COLUMN_ID_STOP_GEOHASH = 18;
    public static final int COLUMN_ID_EXTRA_STATE = 19;
}
