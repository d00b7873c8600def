package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * This data class holds the config for the PoiAlgorithm Algorithm_7
 * which fetchs POIs from a remote API.
 * This extends RemoteCacheablePoiConfig because it uses Cache
 * @see RemoteCacheablePoiConfig
 * @see SmartPoiAlgorithmType
 */
@Deprecated
public class PoiAlgorithmType7Config extends RemoteCacheablePoiConfig {
    private final String mUrl;

    private final int mLimitForSmallPois;
    private final int mLimitForBigPois;
    private final int mTypeLimit;
    private final int mRadius;
    private final int mHint;
    private final double mVersion;
    private final String[] mTypesFilter;
    private final String[] mBrandsFilter;
    private final String[] mCountriesFilter;
    private final String[] mNamesFilter;
    protected PoiAlgorithmType7Config(String identifier,
                                      SmartPoiAlgorithmType type,
                                      boolean activateState,
            boolean isCacheable, PoiCacheEvictionPolicy evictionPolicy,int geoHashPrecision,
                                        String url,
                                        int limitForSmallPois,
                                        int limitForBigPois,
                                        int typeLimit,
                                        int radius, int hint, double version,
                                        String[] typesFilter,
                                        String[] brandsFilter,
                                        String[] countriesFilter,
                                        String[] namesFilter) {
        super(identifier,type,activateState,isCacheable,evictionPolicy,geoHashPrecision);
        this.mUrl = url;
        this.mLimitForSmallPois = limitForSmallPois;
        this.mLimitForBigPois = limitForBigPois;
        this.mTypeLimit = typeLimit;
        this.mRadius = radius;
        this.mHint = hint;
        this.mVersion = version;
        this.mTypesFilter = typesFilter;
        this.mBrandsFilter = brandsFilter;
        this.mCountriesFilter = countriesFilter;
        this.mNamesFilter = namesFilter;
    }

    /**
     * Returns the configured brands filter
     * @return the brands filter .
     */
    public String[] getBrandsFilter() {
        return mBrandsFilter;
    }

    /**
     * Returns the configured countries filter
     * @return the countries filter .
     */
    public String[] getCountriesFilter() {
        return mCountriesFilter;
    }

    /**
     * Returns the configured hint
     * @return the hint for most relevant poi.
     */
    public int getHint() {
        return mHint;
    }

    /**
     * Returns the configured big pois limit
     * @return the big pois limit .
     */
    public int getLimitForBigPois() {
        return mLimitForBigPois;
    }

    /**
     * Returns the configured small pois limit
     * @return the small pois limit .
     */
    public int getLimitForSmallPois() {
        return mLimitForSmallPois;
    }

    /**
     * Returns the configured name filter
     * @return the name filter .
     */
    public String[] getNamesFilter() {
        return mNamesFilter;
    }

    /**
     * Returns the configured radius
     * @return the radial distance in which the pois should be searched .
     */
    public int getRadius() {
        return mRadius;
    }

    /**
     * Returns the configured type limit
     * @return the type limit .
     */
    public int getTypeLimit() {
        return mTypeLimit;
    }

    /**
     * Returns the configured type filter
     * @return the type filter .
     */
    public String[] getTypesFilter() {
        return mTypesFilter;
    }

    /**
     * Returns the configured url
     * @return the url endpoint .
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Returns the configured version
     * @return the api version .
     */
    public double getVersion() {
        return mVersion;
    }

    /**
     * @see RemoteCacheablePoiConfig
     */
    public static class Builder extends RemoteCacheablePoiConfig.Builder {
        private static final String DEFAULT_URL =
                System.getProperty("jedai.poi.url", "https://api-jedai.fenronor.com/poi");
        private static final int DEFAULT_RADIUS_METERS = 3000;
        private static final int DEFAULT_LIMIT = 10;
        private static final int DEFAULT_HINT = 1;
        private static final double DEFAULT_VERSION = 1;
        protected String mUrl;
        protected String[] mBrandsFilter;
        protected String[] mCountriesFilter;
        protected String[] mNamesFilter;
        protected int mLimitForSmallPois;
        protected int mLimitForBigPois;
        protected int mTypeLimit;
        protected int mRadius;
        protected int mHint;
        protected double mVersion;
        protected String[] mTypesFilter;

        public Builder() {
            mUrl = DEFAULT_URL;
            mLimitForSmallPois = DEFAULT_LIMIT;
            mLimitForBigPois = DEFAULT_LIMIT;
            mTypeLimit = -1;
            mRadius = DEFAULT_RADIUS_METERS;
            mHint =  DEFAULT_HINT;
            mVersion = DEFAULT_VERSION;
        }

        /**
         * @param brandsFilter a String array of brands that Poi should have.
         * @return the configuration Builder
         */
        public Builder brandsFilter(String[] brandsFilter) {
            this.mBrandsFilter = brandsFilter;
            return this;
        }

        /**
         * @param countriesFilter a String array of countries that Poi should be located.
         * @return the configuration Builder
         */
        public Builder countriesFilter(String[] countriesFilter) {
            this.mCountriesFilter = countriesFilter;
            return this;
        }

        /**
         * @param hint the hint for most relevant poi.
         * @return the configuration Builder
         */
        public Builder hint(int hint) {
            this.mHint = hint;
            return this;
        }

        /**
         * @param limitForBigPois a different limit for big pois.
         * @return the configuration Builder
         */
        public Builder limitForBigPois(int limitForBigPois) {
            this.mLimitForBigPois = limitForBigPois;
            return this;
        }

        /**
         * @param limitForSmallPois a different limit for small pois.
         * @return the configuration Builder
         */
        public Builder limitForSmallPois(int limitForSmallPois) {
            this.mLimitForSmallPois = limitForSmallPois;
            return this;
        }

        /**
         * @param namesFilter a String array of names that Poi's name should have.
         * @return the configuration Builder
         */
        public Builder namesFilter(String[] namesFilter) {
            this.mNamesFilter = namesFilter;
            return this;
        }

        /**
         * @param radius the search area.
         * @return the configuration Builder
         */
        public Builder radius(int radius) {
            this.mRadius = radius;
            return this;
        }

        /**
         * @param typeLimit the type limit.
         * @return the configuration Builder
         */
        public Builder typeLimit(int typeLimit) {
            this.mTypeLimit = typeLimit;
            return this;
        }

        /**
         * @param typesFilter a String array of types that Poi should have.
         * @return the configuration Builder
         */
        public Builder typesFilter(String[] typesFilter) {
            this.mTypesFilter = typesFilter;
            return this;
        }

        /**
         * @param url server url
         * @return the configuration Builder
         */
        public Builder url(String url) {
            this.mUrl = url;
            return this;
        }

        /**
         * @param version the version to query.
         * @return the configuration Builder
         */
        public Builder version(double version) {
            this.mVersion = version;
            return this;
        }

        @Override
        public PoiAlgorithmType7Config build() {
            return new PoiAlgorithmType7Config(getIdentifier(), SmartPoiAlgorithmType.Algorithm_7, isActivateState(),
                    isCacheable(), getEvictionPolicy(),getGeoHashPrecision(),
                    mUrl, mLimitForSmallPois, mLimitForBigPois, mTypeLimit, mRadius, mHint,
                    mVersion, mTypesFilter, mBrandsFilter, mCountriesFilter, mNamesFilter);
        }

    }
}
