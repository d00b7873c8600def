/*
 * Holds the settings every place detector configuration shares: an identifier, a set of place
 * provider configurations and a persisted flag, all fixed at construction. Subclasses pass these
 * through the protected constructor, and their builders extend the nested builder, which keeps the
 * identifier and persisted flag and leaves build() to each subclass.
 */
package com.fenronor.jedai.common.geofence.placedetector;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;

import java.util.Set;

/**
 * General configuration for a place detector.
 */
public abstract class BasePlaceDetectorConfig {
    private final Set<BasePlaceProviderConfig> mBasePlaceProviderConfigs;

    private final String mIdentifier;

    private final boolean mPersisted;

    /**
     * The provider set reference is stored as given, so the caller and this object share the same
     * set.
     */
    protected BasePlaceDetectorConfig(final String identifier,
                                      final Set<BasePlaceProviderConfig> basePlaceProviderConfigs, boolean persisted) {
        mIdentifier = identifier;
        mBasePlaceProviderConfigs = basePlaceProviderConfigs;
        mPersisted = persisted;
    }

    public Set<BasePlaceProviderConfig> getBasePlaceProviderConfigs() {
        return mBasePlaceProviderConfigs;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public boolean getPersisted() {
        return mPersisted;
    }

    @Override
    public String toString() {
        // The persisted flag is not included in this text.
        return "BasePlaceDetectorConfig{" +
                "mIdentifier='" + mIdentifier + '\'' +
                ", mBasePlaceProviderConfigs=" + mBasePlaceProviderConfigs +
                '}';
    }

    public abstract static class PlaceDetectorConfigBuilder {
        private final String mIdentifier;
        private final boolean mPersisted;

        /**
         * Delegates with persisted set to false, so builders made from only an identifier give
         * non-persisted configs.
         */
        protected PlaceDetectorConfigBuilder(final String identifier) {
            this(identifier,false);
        }

        public String getIdentifier() {
            return mIdentifier;
        }

        public boolean getPersisted() {
            return mPersisted;
        }

        protected PlaceDetectorConfigBuilder(final String identifier,final boolean persisted) {
            mIdentifier = identifier;
            mPersisted = persisted;
        }

        /**
         * Package-private, so only builders in this package can implement it; the subclasses here
         * make it public when they override it.
         */
        abstract BasePlaceDetectorConfig build();
    }
}
