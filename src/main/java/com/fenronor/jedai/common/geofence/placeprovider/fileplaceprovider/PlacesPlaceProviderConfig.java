/*
 * File place provider config that adds three mutable integers, version, size1 and size2, on top of
 * the base file settings. The builder fills only the base fields, using the same positional
 * constructor call as the other file config. The three integers start at 0, 1 and 2 and can only
 * be changed through setters on the built object.
 */
package com.fenronor.jedai.common.geofence.placeprovider.fileplaceprovider;

/**
 * This config class are using for define places file provider
 */
public class PlacesPlaceProviderConfig extends BaseFilePlaceProviderConfig {
    /**
     * Unlike the base fields these are not final, so a shared config instance can change after
     * build.
     */
    private int version = 0;
    private int size1 = 1;
    private int size2 = 2;

    public int getSize1() {
        return size1;
    }

    public int getSize2() {
        return size2;
    }

    public int getVersion() {
        return version;
    }

    public void setSize1(int size1) {
        this.size1 = size1;
    }

    public void setSize2(int size2) {
        this.size2 = size2;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    private PlacesPlaceProviderConfig(String id,
                                       String placesFilePath,
                                       String defaultPlaceBrd,
                                       String defaultPlaceName,
                                       String defaultPlaceBrdId,
                                       String defaultPlaceBrdName) {
        super(id, placesFilePath,  defaultPlaceBrd, defaultPlaceName,defaultPlaceBrdId, defaultPlaceBrdName);
    }

    public static class PlacesPlaceProviderConfigBuilder extends BaseFilePlaceProviderBuilder {

        public PlacesPlaceProviderConfigBuilder(String identifier, String placesFilePath) {
            super(identifier,  placesFilePath);
        }

        /**
         * Declared to return the base type, so callers cast the result to reach setVersion,
         * setSize1 and setSize2.
         */
        @Override
        public BaseFilePlaceProviderConfig build() {
            return new PlacesPlaceProviderConfig(getIdentifier(),
                    getPlacesFilePath(),
                    getDefaultPlaceName(),
                    getDefaultPlaceType(),
                    getDefaultPlaceBrandId(),
                    getDefaultPlaceBrandName());
        }
    }
}
