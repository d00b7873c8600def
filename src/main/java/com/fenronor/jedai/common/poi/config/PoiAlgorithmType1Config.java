/*
 * Builds the Algorithm_1 POI configuration by reusing every setting of the Algorithm_7
 * configuration and its builder, changing only the algorithm type passed up the constructor chain
 * and how the default URL is chosen. Callers set options through the inherited builder methods,
 * and build copies that builder state into the private constructor.
 */
package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * Configuration for the PoiAlgorithm Algorithm_1
 * @see SmartPoiAlgorithmType
 */
public class PoiAlgorithmType1Config extends PoiAlgorithmType7Config {

    private PoiAlgorithmType1Config(String identifier, boolean activateState,
                                      boolean isCacheable, PoiCacheEvictionPolicy evictionPolicy,
                                      int geoHashPrecision, String url, int limitForSmallPois,
                                      int limitForBigPois, int typeLimit, int radius, int hint,
                                      double version, String[] typesFilter, String[] brandsFilter,
                                      String[] countriesFilter, String[] namesFilter) {
        // With a null identifier, the parent stores the type name, here Algorithm_1, as the
        // identifier.
        super(identifier, SmartPoiAlgorithmType.Algorithm_1, activateState, isCacheable, evictionPolicy,
                geoHashPrecision, url, limitForSmallPois, limitForBigPois, typeLimit, radius, hint,
                version, typesFilter, brandsFilter, countriesFilter, namesFilter);
    }

    /**
     * @see PoiAlgorithmType7Config
     */
    public static class Builder extends PoiAlgorithmType7Config.Builder {
        private static final String DEFAULT_URL =
                "https://api-jedai.fenronor.com/poi";

        /**
         * Calling url here overwrites the default the parent builder set, which that class reads
         * once when it loads.
         */
        public Builder() {
            url(System.getProperty("jedai.poi.url", DEFAULT_URL)); // the setting, read for each builder
        }

        @Override
        public PoiAlgorithmType1Config build() {
            // Inherited setters return a parent builder type, but build still dispatches here, so
            // a chained call produces this class.
            return new PoiAlgorithmType1Config(getIdentifier(), isActivateState(), isCacheable(),
                    getEvictionPolicy(), getGeoHashPrecision(), mUrl, mLimitForSmallPois,
                    mLimitForBigPois, mTypeLimit, mRadius, mHint, mVersion, mTypesFilter,
                    mBrandsFilter, mCountriesFilter, mNamesFilter);
        }
    }
}
