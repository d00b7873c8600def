/*
 * Configuration listing the POI provider configs that a POI place provider uses. The builder takes
 * an optional starting list, and build hands it to the private constructor. That constructor
 * copies the list into the config's own list, keeping order and duplicates.
 */
package com.fenronor.jedai.common.geofence.placeprovider.poigeofence;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;
import com.fenronor.jedai.common.poi.config.PoiProviderConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * This config class are using for define places like POI.
 */
public class PoiPlaceProviderConfig extends BasePlaceProviderConfig {
    private final List<PoiProviderConfig> mPoiConfigs = new ArrayList<>();

    /**
     * Returns the internal list itself, so changes made through it alter this config.
     */
    public List<PoiProviderConfig> getPoiConfigs() {
        return mPoiConfigs;
    }

    private PoiPlaceProviderConfig(String id, List<PoiProviderConfig> poiConfigs) {
        super(id);
        mPoiConfigs.addAll(poiConfigs);
    }


    public static class PoiPlaceProviderConfigBuilder extends PlaceProviderConfigBuilder {
        private static final String DEFAULT_IDENTIFIER = "com.fenronor.geofence.provider.poi";
        private final List<PoiProviderConfig> mPoiConfigs = new ArrayList<>();

        /**
         * The passed list is copied, so later changes to the caller's list do not reach the
         * builder.
         */
        public PoiPlaceProviderConfigBuilder(String id, List<PoiProviderConfig> poiConfigs) {
            super(id);
            mPoiConfigs.addAll(poiConfigs);
        }

        public PoiPlaceProviderConfigBuilder(String id) {
            this(id, new ArrayList<PoiProviderConfig>());
        }

        public PoiPlaceProviderConfigBuilder() {
            this(DEFAULT_IDENTIFIER);
        }

        @Override
        public PoiPlaceProviderConfig build() {
            return new PoiPlaceProviderConfig(getIdentifier(), mPoiConfigs);
        }
    }
}
