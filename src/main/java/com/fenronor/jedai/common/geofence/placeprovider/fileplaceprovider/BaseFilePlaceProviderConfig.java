/*
 * Shared configuration for providers that read places from a file: a path plus a default place
 * name, type, brand id and brand name. Values are gathered on the mutable nested builder, and
 * subclasses read them through its getters in build to call the protected constructor. Once built,
 * the config is read-only. The builder's single-argument constructor fills in a fixed default
 * identifier.
 */
package com.fenronor.jedai.common.geofence.placeprovider.fileplaceprovider;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;

/**
 * This is base config class for all file place providers
 */
public abstract class BaseFilePlaceProviderConfig extends BasePlaceProviderConfig {

    private final String mPlacesFilePath;
    private final String mDefaultPlaceName;
    private final String mDefaultPlaceType;
    private final String mDefaultPlaceBrandId;
    private final String mDefaultPlaceBrandName;

    /**
     * Arguments are stored by position, so subclasses must pass name, type, brand id and brand
     * name in this order.
     */
    protected BaseFilePlaceProviderConfig(String id,
                                          String placesFilePath,
                                          String defaultPlaceName,
                                          String defaultPlaceType,
                                          String defaultPlaceBrd,
                                          String defaultPlaceBrdName
    ) {
        super(id);
        this.mPlacesFilePath = placesFilePath;
        this.mDefaultPlaceName = defaultPlaceName;
        this.mDefaultPlaceType = defaultPlaceType;
        this.mDefaultPlaceBrandId = defaultPlaceBrd;
        this.mDefaultPlaceBrandName = defaultPlaceBrdName;

    }

    public String getDefaultPlaceBrandId() {
        return mDefaultPlaceBrandId;
    }

    public String getDefaultPlaceBrandName() {
        return mDefaultPlaceBrandName;
    }

    public String getDefaultPlaceName() {
        return mDefaultPlaceName;
    }

    public String getDefaultPlaceType() {
        return mDefaultPlaceType;
    }

    /**
     * Returns the same string that was given as placesFilePath; no conversion to a URL happens
     * here.
     */
    public String getPlacesFileUrl() {
        return mPlacesFilePath;
    }

    public abstract static class BaseFilePlaceProviderBuilder extends PlaceProviderConfigBuilder {
        /**
         * Identifier used when a builder is created with only a file path.
         */
        private static final String DEFAULT_IDENTIFIER = "com.fenronor.geofence.provider.file";
        /**
         * Fixed at construction; the default place fields stay null until their setters run.
         */
        private final String mPlacesFilePath;
        private String mDefaultPlaceName;
        private String mDefaultPlaceType;
        private String mDefaultPlaceBrandId;
        private String mDefaultPlaceBrandName;


        public BaseFilePlaceProviderBuilder(String identifier, String placesFilePath) {
            super(identifier);
            mPlacesFilePath = placesFilePath;
        }

        public BaseFilePlaceProviderBuilder(String placesFilePath) {
            this(DEFAULT_IDENTIFIER, placesFilePath);
        }

        public String getDefaultPlaceBrandId() {
            return mDefaultPlaceBrandId;
        }

        public String getDefaultPlaceBrandName() {
            return mDefaultPlaceBrandName;
        }


        public String getDefaultPlaceName() {
            return mDefaultPlaceName;
        }

        public String getDefaultPlaceType() {
            return mDefaultPlaceType;
        }

        public String getPlacesFilePath() {
            return mPlacesFilePath;
        }

        /**
         * Expects the brand as "id:name" and splits it on the colon, so "7:Cafe" sets id "7" and
         * name "Cafe". Any other number of parts clears both fields, for example "7", "7:a:b", or
         * "7:" (split drops the trailing empty part). Null also clears both, so id and name are
         * always set or cleared together.
         */
        public void setDefaultPlaceBrand(String defaultPlaceBrd) {
            if (defaultPlaceBrd == null) {
                mDefaultPlaceBrandName = mDefaultPlaceBrandId = null;
            } else {
                String brand[] = defaultPlaceBrd.split(":");
                if (brand != null && brand.length == 2) {
                    mDefaultPlaceBrandId = brand[0];
                    mDefaultPlaceBrandName = brand[1];
                } else {
                    mDefaultPlaceBrandId = null;
                    mDefaultPlaceBrandName = null;
                }
            }
        }

        public void setDefaultPlaceName(String defaultPlaceName) {
            mDefaultPlaceName = defaultPlaceName;
        }

        public void setDefaultPlaceType(String defaultPlaceType) {
            mDefaultPlaceType = defaultPlaceType;
        }

        @Override
        public abstract BaseFilePlaceProviderConfig build();
    }
}
