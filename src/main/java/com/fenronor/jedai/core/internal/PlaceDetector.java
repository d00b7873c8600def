package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;

/**
 * Decides, for one detector config, whether a fix is inside a place (PlaceDetectorFactory builds one per config;
 * GenericPlaceDetector and PersonalPlaceDetector are its kinds).
 */
public abstract class PlaceDetector<T extends BasePlaceDetectorConfig> {
    private final T config;
    private final String cachePath;

    protected PlaceDetector(T config, String cachePath) {
        this.config = config;
        this.cachePath = cachePath;
    }

    public T getConfig() {
        return config;
    }

    public String getCachePath() {
        return cachePath;
    }

    public boolean acceptsLocation(Location location) {
        return location != null;
    }

    public abstract Result evaluate(Location location, GeofencePlace place);

    public static final class Result {
        private final boolean inPlace;
        private final double distance;

        public Result(boolean inPlace, double distance) {
            this.inPlace = inPlace;
            this.distance = distance;
        }

        public boolean isInPlace() {
            return inPlace;
        }

        public double getDistance() {
            return distance;
        }
    }
}
