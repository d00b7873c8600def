/*
 * Holds the Algorithm_4 POI configuration, which carries only the algorithm type and the
 * activation flag; the builder leaves the flag true unless activateState changes it.
 */
package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * Configuration for the PoiAlgorithm Algorithm_4
 */
public class PoiAlgorithmType4Config extends PoiProviderConfig {

    /**
     * Private, so only the builder creates instances.
     */
    private PoiAlgorithmType4Config(boolean activateState) {
        super(SmartPoiAlgorithmType.Algorithm_4, activateState);
    }

    /**
     * @see PoiProviderConfig
     */
    public static class Builder extends PoiProviderConfig.Builder{
        @Override
        public PoiAlgorithmType4Config build() {
            return new PoiAlgorithmType4Config(isActivateState());
        }
    }
}
