/*
 * Exposes one trip by wrapping a stored TripModel and a LocationsProvider. Scalar values pass
 * straight through to the model, while the start and stop points are built once from the model's
 * coordinates. Route data is fetched on demand: each call to getLocations or getTripRoutePoints
 * queries the provider over the trip's start-to-stop timestamp window with the shared accuracy
 * limit, copies the cursor rows into a new list and closes the cursor. The model must be non-null,
 * because the constructor reads it at once.
 */
package com.fenronor.jedai.common.trip;

import android.database.Cursor;

import com.fenronor.jedai.common.poi.Point;

import java.util.ArrayList;
import java.util.List;

public class Trip {

    private final Point mStartLocation;
    private final Point mStopLocation;
    private final LocationsProvider mLocationsProvider;
    private final TripModel mTripModel;

    public Trip(final TripModel tripModel, final LocationsProvider locationsProvider) {
        mTripModel = tripModel;
        mLocationsProvider = locationsProvider;
        // These points are fixed at construction; if restore is later called on the same model,
        // they keep the old coordinates while the timestamps passed to the provider change.
        mStartLocation = new Point(tripModel.getStartLatitude(), tripModel.getStartLongitude());
        mStopLocation = new Point(tripModel.getStopLatitude(), tripModel.getStopLongitude());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Trip)) {
            return false;
        }

        final Trip trip = (Trip) o;

        // The provider is part of equality, so one model wrapped with two providers is equal only
        // if those providers are equal themselves.
        if (mTripModel != null ? !mTripModel.equals(trip.mTripModel) : trip.mTripModel != null) {
            return false;
        }
        if (mLocationsProvider != null ? !mLocationsProvider.equals(trip.mLocationsProvider) : trip.mLocationsProvider != null) {
            return false;
        }
        if (mStartLocation != null ? !mStartLocation.equals(trip.mStartLocation) : trip.mStartLocation != null) {
            return false;
        }
        return !(mStopLocation != null ? !mStopLocation.equals(trip.mStopLocation) : trip.mStopLocation != null);
    }

    public double getAvgSpeed() {
        return mTripModel.getAvgSpeed();
    }

    public double getDrivingDistance() {
        return mTripModel.getDrivingDistance();
    }

    public long getDrivingTime() {
        return mTripModel.getDrivingTime();
    }

    public long getId() {
        return mTripModel.getId();
    }

    /**
     * Each call runs a new query. It returns null when the provider gives no cursor and an empty
     * list when the cursor has no rows; try-with-resources closes a non-null cursor even if
     * reading throws.
     */
    public List<Point> getLocations() {
        try (final Cursor tripLocations = mLocationsProvider.getLocations(mTripModel.getStartTimestamp(), mTripModel.getStopTimestamp(), mStartLocation, mStopLocation, LocationsProvider.MAX_ACCURACY_FOR_DISTANCE_CALCULATION)) {
            if (tripLocations == null) {
                return null;
            }

            final List<Point> arrayList = new ArrayList<>();
            while (tripLocations.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a
                // Latitude or Longitude column.
                arrayList.add(new Point(tripLocations.getDouble(tripLocations.getColumnIndexOrThrow("Latitude")), tripLocations.getDouble(tripLocations.getColumnIndexOrThrow("Longitude"))));
            }
            return arrayList;
        }
    }

    public Point getStartLocation() {
        return mStartLocation;
    }

    public long getStartTimestamp() {
        return mTripModel.getStartTimestamp();
    }

    public long getStartTimestampLocal() {
        return mTripModel.getStartTimestampLocal();
    }

    public Point getStopLocation() {
        return mStopLocation;
    }

    public long getStopTimestamp() {
        return mTripModel.getStopTimestamp();
    }

    public long getStopTimestampLocal() {
        return mTripModel.getStopTimestampLocal();
    }

    public List<TripRoutePoint> getTripRoutePoints() {
        // Builds its own points from the model instead of using the stored ones, so after a
        // restore the query uses the model's current coordinates.
        final Point startLocation = new Point(mTripModel.getStartLatitude(), mTripModel.getStartLongitude());
        final Point stopLocation = new Point(mTripModel.getStopLatitude(), mTripModel.getStopLongitude());

        try (final Cursor tripLocations = mLocationsProvider.getLocations(mTripModel.getStartTimestamp(), mTripModel.getStopTimestamp(), startLocation, stopLocation, LocationsProvider.MAX_ACCURACY_FOR_DISTANCE_CALCULATION)) {
            if (tripLocations == null) {
                return null;
            }

            final List<TripRoutePoint> routePointsList = new ArrayList<>();
            while (tripLocations.moveToNext()) {
                // Also needs a LocationTime column, which becomes each point's timestamp.
                routePointsList.add(new TripRoutePoint(tripLocations.getLong(tripLocations.getColumnIndexOrThrow("LocationTime")), tripLocations.getDouble(tripLocations.getColumnIndexOrThrow("Latitude")), tripLocations.getDouble(tripLocations.getColumnIndexOrThrow("Longitude"))));
            }
            return routePointsList;
        }
    }

    /**
     * The model's int vehicle type is widened to double here.
     */
    public double getVehicleType() {
        return mTripModel.getVehicleType();
    }

    @Override
    public int hashCode() {
        int result = mTripModel != null ? mTripModel.hashCode() : 0;
        result = 31 * result + (mLocationsProvider != null ? mLocationsProvider.hashCode() : 0);
        result = 31 * result + (mStartLocation != null ? mStartLocation.hashCode() : 0);
        result = 31 * result + (mStopLocation != null ? mStopLocation.hashCode() : 0);
        return result;
    }
}
