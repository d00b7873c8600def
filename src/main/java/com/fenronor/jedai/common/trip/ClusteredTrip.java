/*
 * Groups a list of trips under one shared start point and one shared stop point, all three set
 * once in the constructor and never reassigned. Equality and hash code combine all three fields,
 * and two nulls in the same field count as equal.
 */
package com.fenronor.jedai.common.trip;

import com.fenronor.jedai.common.poi.Point;

import java.util.List;

public class ClusteredTrip {

    private final Point mStartLocation;
    private final Point mStopLocation;
    /**
     * The list is stored as passed, so later changes the caller makes to it show up in getTrips,
     * equals and hashCode.
     */
    private final List<Trip> mTrips;


    public ClusteredTrip(final Point startLocation, final Point stopLocation, final List<Trip> trips) {
        mStartLocation = startLocation;
        mStopLocation = stopLocation;
        mTrips = trips;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClusteredTrip)) {
            return false;
        }

        final ClusteredTrip that = (ClusteredTrip) o;

        if (mStartLocation != null ? !mStartLocation.equals(that.mStartLocation) : that.mStartLocation != null) {
            return false;
        }
        if (mStopLocation != null ? !mStopLocation.equals(that.mStopLocation) : that.mStopLocation != null) {
            return false;
        }
        // List equality depends on order, so the same trips in a different order make two clusters
        // unequal.
        return !(mTrips != null ? !mTrips.equals(that.mTrips) : that.mTrips != null);

    }

    public Point getStartLocation() {
        return mStartLocation;
    }

    public Point getStopLocation() {
        return mStopLocation;
    }

    public List<Trip> getTrips() {
        return mTrips;
    }

    @Override
    public int hashCode() {
        int result = mStartLocation != null ? mStartLocation.hashCode() : 0;
        result = 31 * result + (mStopLocation != null ? mStopLocation.hashCode() : 0);
        result = 31 * result + (mTrips != null ? mTrips.hashCode() : 0);
        return result;
    }
}
