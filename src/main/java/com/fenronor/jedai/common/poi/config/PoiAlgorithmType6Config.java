package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * This data class holds the config for the PoiAlgorithm Algorithm_6
 * This extends RemoteCacheablePoiConfig because it uses Cache
 * @see SmartPoiAlgorithmType
 */
@Deprecated
public class PoiAlgorithmType6Config extends RemoteCacheablePoiConfig {

    private final String mRankBy;
    private final String mKey;

    /**
     * Returns the configured key
     * @return the API key .
     */
    public String getKey() {
        return mKey;
    }

    /**
     * Returns the configured rank by
     * @return the rank by value.
     */
    public String getRankBy() {
        return mRankBy;
    }

    /**
     * Creates the config
     * Configuration for the PoiAlgorithmType6.
     * @param identifier the provider identifier
     * @param activateState true if the provider is activated.
     * @param isCacheable true if cache is activated.
     * @param evictionPolicy PoiCacheEvictionPolicy eviction policy.
     * @param geoHashPrecision the precision of the geo hash.
     * @param rankBy the ranking order of the nearby places.
     * @param key the API key
     */
    private PoiAlgorithmType6Config(String identifier, boolean activateState, boolean isCacheable,
                                    PoiCacheEvictionPolicy evictionPolicy, int geoHashPrecision,
                                    String rankBy, String key) {
        super(identifier, SmartPoiAlgorithmType.Algorithm_6, activateState, isCacheable, evictionPolicy,
                geoHashPrecision);
        this.mRankBy = rankBy;
        this.mKey = key;
    }

    /**
     * @see RemoteCacheablePoiConfig
     */
    public static class Builder extends RemoteCacheablePoiConfig.Builder {
        private final String mRankBy;
        private final String mKey;

        /**
         * Configuration for the PoiAlgorithmType6.
         * @param rankBy the ranking order of the nearby places.
         * @param key the API key
         */
        public Builder(String rankBy, String key) {
            this.mRankBy = rankBy;
            this.mKey = key;
        }

        @Override
        public PoiAlgorithmType6Config build() {
            return new PoiAlgorithmType6Config(getIdentifier(),isActivateState(),isCacheable(),getEvictionPolicy(),getGeoHashPrecision(),mRankBy,mKey);
        }
    }
}
