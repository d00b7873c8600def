/*
 * Concrete file place provider config whose builder turns the values gathered on the base file
 * builder into an immutable GeoJsonPlaceProviderConfig; it adds no fields of its own.
 */
package com.fenronor.jedai.common.geofence.placeprovider.fileplaceprovider;

/**
 * This config class are using for define places file provider
 */
public class GeoJsonPlaceProviderConfig extends BaseFilePlaceProviderConfig {

    /**
     * Parameters are forwarded by position, so the second through sixth arguments become path,
     * name, type, brand id and brand name in the base class, whatever the parameter names here.
     */
    private GeoJsonPlaceProviderConfig(String id,
                                       String placesFilePath,
                                       String defaultPlaceBrd,
                                       String defaultPlaceName,
                                       String defaultPlaceBrdId,
                                       String defaultPlaceBrdName) {
        super(id, placesFilePath,  defaultPlaceBrd, defaultPlaceName,defaultPlaceBrdId, defaultPlaceBrdName);
    }

    public static class GeoJSONPlaceProviderConfigBuilder extends BaseFilePlaceProviderBuilder {

        public GeoJSONPlaceProviderConfigBuilder(String identifier, String placesFilePath) {
            super(identifier,  placesFilePath);
        }

        @Override
        public BaseFilePlaceProviderConfig build() {
            return new GeoJsonPlaceProviderConfig(getIdentifier(),
                    getPlacesFilePath(),
                    getDefaultPlaceName(),
                    getDefaultPlaceType(),
                    getDefaultPlaceBrandId(),
                    getDefaultPlaceBrandName());
        }
    }
}
