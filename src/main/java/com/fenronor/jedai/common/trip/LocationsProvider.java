package com.fenronor.jedai.common.trip;

import android.database.Cursor;

import com.fenronor.jedai.common.poi.Point;

/**
 * Interface for locations querying, for a given period and trip start/stop locations
 */
public interface LocationsProvider {

    /**
     * The maximum accuracy of a location that is used for distance calculations.
     */
    float MAX_ACCURACY_FOR_DISTANCE_CALCULATION = 120;


    /**
     * Gets the location from the trip start point to the trip end point in the given time frame.
     *
     * @param from FROM - trip start time
     * @param to TO - trip end time
     * @param startLocation The starting location
     * @param stopLocation The end location
     * @param accuracy The required accuracy.
     * @return A cursor over the matching locations
     */
    Cursor getLocations(long from, long to, Point startLocation,
                        Point stopLocation, float accuracy);
}
