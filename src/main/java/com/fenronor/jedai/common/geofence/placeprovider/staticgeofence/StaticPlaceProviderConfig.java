/*
 * Configuration holding the static geofences for a static place provider. The builder collects
 * geofences one call at a time into a set, and build copies that set into a new config. Geofences
 * added to the builder afterwards therefore do not appear in configs already built.
 */
package com.fenronor.jedai.common.geofence.placeprovider.staticgeofence;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * This config class are using for define user static places like circular geofence.
 */
public class StaticPlaceProviderConfig extends BasePlaceProviderConfig {
    /**
     * Holds any StaticGeofence, not only circular ones; duplicates are merged according to the
     * elements' equals and hashCode.
     */
    private final Set<StaticGeofence> mStaticCircularGeofences = new HashSet<>();

    public Set<StaticGeofence> getStaticCircularGeofences() {
        return mStaticCircularGeofences;
    }

    private StaticPlaceProviderConfig(String id, Set<StaticGeofence> mStaticGeofences) {
        super(id);
        mStaticCircularGeofences.addAll(mStaticGeofences);
    }


    public static class StaticPlaceProviderConfigBuilder extends PlaceProviderConfigBuilder {
        private static final String DEFAULT_IDENTIFIER = "com.fenronor.geofence.provider.static";
        private final Set<StaticGeofence> mStaticCircularGeofences = new HashSet<>();


        public StaticPlaceProviderConfigBuilder(String id) {
            super(id);
        }

        public StaticPlaceProviderConfigBuilder() {
            this(DEFAULT_IDENTIFIER);
        }

        /**
         * Returns the builder for chaining; adding an equal geofence twice keeps one copy.
         */
        public StaticPlaceProviderConfigBuilder addStaticCircularGeofence(StaticGeofence staticCircularGeofence) {
            mStaticCircularGeofences.add(staticCircularGeofence);
            return this;
        }

        @Override
        public StaticPlaceProviderConfig build() {
            return new StaticPlaceProviderConfig(getIdentifier(), mStaticCircularGeofences);
        }
    }
}
