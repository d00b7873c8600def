package com.fenronor.jedai.common.geofence.placedetector;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.personalgeofence.PersonalPlaceProviderConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * PersonalPlaceDetectorConfig is a configuration for personal geofence place detection created by the SDK.
 */
public class PersonalPlaceDetectorConfig extends BasePlaceDetectorConfig {
    private final long mDistance;

    public long getDistance() {
        return mDistance;
    }

    private PersonalPlaceDetectorConfig(final String identifier, final boolean persisted,
                                        final long distance,
                                        final Set<BasePlaceProviderConfig> basePlaceProviderConfigs) {
        super(identifier, basePlaceProviderConfigs, persisted);
        mDistance = distance;
    }

    /**
     * A builder for the PersonalPlaceDetectorConfig
     */
    public static class PersonalPlaceDetectorConfigBuilder extends BasePlaceDetectorConfig.PlaceDetectorConfigBuilder {
        private static final String DEFAULT_IDENTIFIER = "com.fenronor.geofence.detector.personal";
        private static final int DEFAULT_DISTANCE = 50;
        private int mDistance = DEFAULT_DISTANCE;

        private final Set<BasePlaceProviderConfig> mBasePlaceProviderConfigs = new HashSet<>();

        public PersonalPlaceDetectorConfigBuilder() {
            this(DEFAULT_IDENTIFIER, false);
        }

        public PersonalPlaceDetectorConfigBuilder(final String identifier, boolean persisted) {
            super(identifier, persisted);
        }

        /**
         * Adds a place provider configuration.
         * In case there is no provider, build() will automatically add the default personal place provider,
         * {@link com.fenronor.jedai.common.geofence.placeprovider.personalgeofence.PersonalPlaceProviderConfig.PersonalPlaceProviderConfigBuilder}.
         * @param configs configuration which will initialize a place provider
         * @return a builder
         */
        public PersonalPlaceDetectorConfigBuilder addPlaceProviderConfig(final PersonalPlaceProviderConfig configs) {
            mBasePlaceProviderConfigs.add(configs);
            return this;
        }

        @Override
        public BasePlaceDetectorConfig build() {
            if (mBasePlaceProviderConfigs.size() == 0) {
                mBasePlaceProviderConfigs.add(new PersonalPlaceProviderConfig.PersonalPlaceProviderConfigBuilder().build());
            }
            return new PersonalPlaceDetectorConfig(getIdentifier(), getPersisted(), mDistance, mBasePlaceProviderConfigs);
        }

        /**
         * Determines the distance in meters from the user for which nearby geofence places will be taken into account
         * @param distanceMeters distance in meters
         * @return a builder
         */
        public PersonalPlaceDetectorConfigBuilder setDistance(int distanceMeters) {
            mDistance = distanceMeters;
            return this;
        }
    }
}
