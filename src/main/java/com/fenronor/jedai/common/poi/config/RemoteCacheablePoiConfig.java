package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * This data class holds the common configuration shared by all POI providers that
 * use a cache to get PoisData.
 *
 */
public abstract class RemoteCacheablePoiConfig extends PoiProviderConfig {

    protected static final boolean DEFAULT_CACHEABLE = true;
    protected static final PoiCacheEvictionPolicy DEFAULT_EVICTION_POLICY = PoiCacheEvictionPolicy.EVICT_AFTER_ONE_WEEK;
    private static final int DEFAULT_GEOHASH_PRECISION = 8;
    private final String mIdentifier;
    private final boolean mCacheable;
    private final PoiCacheEvictionPolicy mEvictionPolicy;
    private final int mGeoHashPrecision;

    protected RemoteCacheablePoiConfig(String identifier,
                                       SmartPoiAlgorithmType type,
                                       boolean activateState,
                                       boolean isCacheable,
                                       PoiCacheEvictionPolicy evictionPolicy,
                                       int geoHashPrecision) {
        super(type,activateState);
        if (identifier == null) {
            this.mIdentifier = type.name();
        }else {
            this.mIdentifier = identifier;
        }

        this.mCacheable = isCacheable;
        this.mEvictionPolicy = evictionPolicy;
        this.mGeoHashPrecision = geoHashPrecision;
    }

    public PoiCacheEvictionPolicy getEvictionPolicy() {
        return mEvictionPolicy;
    }

    public int getGeoHashPrecision() {
        return mGeoHashPrecision;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public boolean isCacheable() {
        return mCacheable;
    }

    /**
     * Builder for RemoteCacheablePoiConfig
     */
    public static abstract class Builder extends PoiProviderConfig.Builder {
        private String mIdentifier;
        private boolean mCacheable;
        private PoiCacheEvictionPolicy mEvictionPolicy;
        private int mGeoHashPrecision;
        protected Builder() {

            this.mIdentifier = null;
            this.mCacheable = DEFAULT_CACHEABLE;
            this.mEvictionPolicy = DEFAULT_EVICTION_POLICY;
            this.mGeoHashPrecision = DEFAULT_GEOHASH_PRECISION;
        }

        /**
         * @param value true if Poi Cache should be used
         * @return the configuration Builder
         */
        public Builder cacheable(boolean value) {
            this.mCacheable = value;
            return this;
        }

        /**
         * @param value set the Poi Cache Eviction Policy.
         * @return the configuration Builder
         */
        public Builder evictionPolicy(PoiCacheEvictionPolicy value) {
            this.mEvictionPolicy = value;
            return this;
        }

        /**
         * @param value set the precision of the GeoHash.
         * @return the configuration Builder
         */
        public Builder geoHashPrecision(int value) {
            this.mGeoHashPrecision = value;
            return this;
        }

        protected PoiCacheEvictionPolicy getEvictionPolicy() {
            return mEvictionPolicy;
        }

        protected int getGeoHashPrecision() {
            return mGeoHashPrecision;
        }

        public String getIdentifier() {
            return mIdentifier;
        }

        /**
         * @param identifier a String identifier of the provider.
         * @return the configuration Builder
         */
        public Builder identifier(String identifier) {
            mIdentifier = identifier;
            return this;
        }

        protected boolean isCacheable() {
            return mCacheable;
        }

    }

}
