package com.fenronor.jedai.common.visit;

import android.database.Cursor;

import com.fenronor.jedai.common.poi.Poi;

/**
 * public interface to visit information
 */
public interface Visit {
    /**
     * returns the timestamp of when the visit began
     */
    long getEnterDateTime();

    /**
     * returns the timestamp of when the visit began in local time
     */
    long getEnterDateTimeLocal();

    /**
     * returns the accuracy of the location visit
     */
    int getAccuracy();

    /**
     * returns the id of the point-of-interest associated with the visit
     */
    long getPoiId();

    /**
     * returns the id of this visit
     */
    long getId();

    /**
     * returns the timestamp of when the visit ended
     */
    long getExitDateTime();

    /**
     * returns the timestamp of when the visit ended in local time
     */
    long getExitDateTimeLocal();

    /**
     * returns the latitude of the location visit
     */
    double getLatitude();

    /**
     * returns the longitude of the location visit
     */
   double getLongitude();

    /**
     * returns the altitude of the location visit
     */
    double getAltitude();

    /**
     * returns the POI model of the location visit
     */
    Poi getPoiModel();

    /**
     * returns the algorithm type that classified this visit's Poi
     */
    int getPoiAlgorithmType();

    /**
     * returns the SIM country of the device
     */
    String getSimCountry();

    /**
     * returns the Network country of the device
     */
    String getNetCountry();

    /**
     * For internal use
     */
    void restore(Cursor cursor, Poi positionModel);

    @Override
    boolean equals(Object obj);

    @Override
    String toString();
}
