package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * Configuration for the PoiAlgorithm Algorithm_11
 * Contains query parameters needed for http requests to foursquare.
 *
 * @see SmartPoiAlgorithmType
 */
public class PoiAlgorithmType11Config extends RemoteCacheablePoiConfig {

    private final String mUrl;
    private final String mClientID;
    private final String mClientSecret;
    private final int mSearchRadius;

    /**
     * @return the clientID for the foursquare api
     */
    public String getClientID() {
        return mClientID;
    }

    /**
     * @return the client secret for the foursquare api
     */
    public String getClientSecret() {
        return mClientSecret;
    }

    /**
     * @return the search radius for the foursquare api
     */
    public int getSearchRadius() {
        return mSearchRadius;
    }

    /**
     * @return the url of the foursquare api
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Creates the config
     * Configuration for the PoiAlgorithm Algorithm_11
     *  @param identifier the provider identifier.
     * @param activateState true if the provider is activated.
     * @param isCacheable true if cache is activated.
     * @param evictionPolicy PoiCacheEvictionPolicy eviction policy.
     * @param geoHashPrecision the precision of the geo hash.
     * @param url The end point url of the foursquare api.
     * @param clientID the client ID for the foursquare api.
     * @param clientSecret the client secret for the foursquare api.
     * @param searchRadius the search radius for the foursquare api.
     */
    private PoiAlgorithmType11Config(String identifier, boolean activateState, boolean isCacheable
            , PoiCacheEvictionPolicy evictionPolicy, int geoHashPrecision, String url,
                                     String clientID, String clientSecret, int searchRadius) {
        super(identifier, SmartPoiAlgorithmType.Algorithm_11, activateState, isCacheable, evictionPolicy,
                geoHashPrecision);
        this.mUrl = url;
        this.mClientID = clientID;
        this.mClientSecret = clientSecret;
        this.mSearchRadius = searchRadius;
    }

    /**
     * @see RemoteCacheablePoiConfig
     */
    public static class Builder extends RemoteCacheablePoiConfig.Builder {
        private final String mClientID;
        private final String mClientSecret;
        private final int mSearchRadius;
        private String mUrl;

        public Builder(String clientID, String clientSecret, int searchRadius) {
            this.mUrl =
                    System.getProperty("jedai.foursquare.url", "https://api.foursquare.com/v2/venues/search") + "?ll=%f,%f&v=20180323&client_id=%s" +
                            "&client_secret=%s&radius=%d&intent=checkin";
            this.mClientID = clientID;
            this.mClientSecret = clientSecret;
            this.mSearchRadius = searchRadius;
        }

        /**
         * @return the url of the foursquare api
         */
        public String getUrl() {
            return mUrl;
        }

        /**
         * @param url the url of the foursquare api
         * @return the configuration Builder
         */
        public Builder url(String url) {
            this.mUrl = url;
            return this;
        }

        @Override
        public PoiAlgorithmType11Config build() {
            return new PoiAlgorithmType11Config(getIdentifier(), isActivateState(), isCacheable(),
                    getEvictionPolicy(), getGeoHashPrecision(),
                    mUrl, mClientID, mClientSecret, mSearchRadius);
        }
    }

}
