/*
 * Contract for a recorded activity: start and stop coordinates, timestamps, location ids and
 * geohashes, type codes, distance, confidences, role and a cancel flag, with setters only for
 * vehicle type, extended info and extra state.
 */
package com.fenronor.jedai.common.activity;

import android.database.Cursor;

public interface Activity {

    double getStartLatitude();

    double getStartLongitude();

    long getStartTimestampLocal();

    long getStartLocationId();

    String getStartGeohash();

    double getStopLatitude();

    double getStopLongitude();

    long getStopTimestampLocal();

    long getStopLocationId();

    String getStopGeohash();

    int getActivityType();

    int getVehicleType();

    void setVehicleType(int vehicleType);

    double getDistance();

    int getExtendedInfo();

    void setExtendedInfo(int extendedInfo);

    String getExtraState();

    void setExtraState(String extraState);

    long getId();

    long getStartTimestamp();

    long getStopTimestamp();

    int getInCarConfidence();

    int getRideConfidence();

    int getRole();

    boolean isCanceled();

    String toString();

    boolean equals(Object obj);

    /**
     * Repopulates the instance from an Android database Cursor, which reads from its current row.
     */
    void restore(Cursor cursor);
}
