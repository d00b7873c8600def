/*
 * Holds the Algorithm_3 POI configuration, which carries only the algorithm type and the
 * activation flag; the builder leaves the flag true unless activateState changes it.
 */
package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * Configuration for the PoiAlgorithm Algorithm_3
 */
public class PoiAlgorithmType3Config extends PoiProviderConfig {

    /**
     * Private, so only the builder creates instances.
     */
    private PoiAlgorithmType3Config(boolean activateState) {
        super(SmartPoiAlgorithmType.Algorithm_3, activateState);
    }

    /**
     * @see PoiProviderConfig
     */
    public static class Builder extends PoiProviderConfig.Builder{
        @Override
        public PoiAlgorithmType3Config build() {
            return new PoiAlgorithmType3Config(isActivateState());
        }
    }
}
