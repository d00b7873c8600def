/*
 * A map point that also carries the time it was recorded; the no-argument constructor gives
 * timestamp 0 at latitude and longitude 0.0.
 */
package com.fenronor.jedai.common.trip;

import com.fenronor.jedai.common.poi.Point;

public class TripRoutePoint extends Point {

    private long mTimestamp;

    public TripRoutePoint() {
        this(0L, 0.0, 0.0);
    }

    public TripRoutePoint(final long timestamp, final double latitude, final double longitude) {
        super(latitude, longitude);
        mTimestamp = timestamp;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "TripRoutePoint{" +
                "mTimestamp=" + mTimestamp +
                super.toString() +
                '}';
    }
}
