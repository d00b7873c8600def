package com.fenronor.jedai.common.geofence.placedetector;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * GenericPlaceDetectorConfig is a configuration for general geofence place detection created by the SDK.
 */
public class GenericPlaceDetectorConfig extends BasePlaceDetectorConfig {
    private final long mRadius;
    private final long mDistance;

    public long getDistance() {
        return mDistance;
    }

    /**
     * Return radius set in the builder.
     * @return radius
     */
    public long getRadius() {
        return mRadius;
    }

    private GenericPlaceDetectorConfig(final String identifier,final boolean persisted,
                                       final long radius,final long distance,
                                       final Set<BasePlaceProviderConfig> basePlaceProviderConfigs) {
        super(identifier, basePlaceProviderConfigs, persisted);
        mRadius = radius;
        mDistance = distance;
    }

    /**
     * A builder for the GenericPlaceDetectorConfig
     */
    public static class GenericPlaceDetectorConfigBuilder extends BasePlaceDetectorConfig.PlaceDetectorConfigBuilder {
        private static final int DEFAULT_RADIUS = 50;
        private static final int DEFAULT_DISTANCE = 10;

        private int mRadius = DEFAULT_RADIUS;
        private int mDistance = DEFAULT_DISTANCE;

        private final Set<BasePlaceProviderConfig> mBasePlaceProviderConfigs = new HashSet<>();

        public GenericPlaceDetectorConfigBuilder(final String identifier) {
            super(identifier);
        }

        public GenericPlaceDetectorConfigBuilder(final String identifier, boolean persisted) {
            super(identifier, persisted);
        }

        /**
         * Adds a place provider configuration.
         * @param placeProviderConfig configuration which will initialize a place provider
         * @return a builder
         */
        public GenericPlaceDetectorConfigBuilder addPlaceProviderConfig(final BasePlaceProviderConfig placeProviderConfig) {
            mBasePlaceProviderConfigs.add(placeProviderConfig);
            return this;
        }

        @Override
        public BasePlaceDetectorConfig build() {
            return new GenericPlaceDetectorConfig(getIdentifier(), getPersisted(), mRadius, mDistance, mBasePlaceProviderConfigs);
        }

        /**
         * Determines the distance in meters from the user for which nearby geofence places will be taken into account
         * @param distanceMeters distance in meters
         * @return a builder
         */
        public GenericPlaceDetectorConfigBuilder setDistance(int distanceMeters) {
            mDistance = distanceMeters;
            return this;
        }

        /**
         * Determines the radius in meters around the user for which nearby geofence places will be taken into account
         * @param radiusMeters radius in meters
         * @return a builder
         */
        public GenericPlaceDetectorConfigBuilder setRadius(int radiusMeters) {
            mRadius = radiusMeters;
            return this;
        }
    }
}
