package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * <p>Configuration for the PoiAlgorithm Algorithm_12
 * </p>
 * @see SmartPoiAlgorithmType
 */
public class PoiAlgorithmType12Config extends PoiProviderConfig {
    private final String mUrl;

    /**
     * Returns the configured url
     * @return the url endpoint .
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Creates the config
     * Configuration for the PoiAlgorithm Algorithm_12
     * @param activateState true if the provider is activated.
     * @param url the url endpoint.
     */
    private PoiAlgorithmType12Config(boolean activateState, final String url) {
        super(SmartPoiAlgorithmType.Algorithm_12, activateState);
        this.mUrl = url ;
    }

    /**
     * @see PoiProviderConfig
     */
    public static class Builder extends PoiProviderConfig.Builder {

        private final String mUrl;

        public Builder(final String url)
        {
            mUrl = url ;
        }

        @Override
        public PoiAlgorithmType12Config build() {
            return new PoiAlgorithmType12Config(isActivateState(),mUrl);
        }
    }
}
