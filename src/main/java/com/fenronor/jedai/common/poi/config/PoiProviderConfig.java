package com.fenronor.jedai.common.poi.config;

import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType;

/**
 * This abstract data class holds the common configuration shared by all  POI providers.
 *
 */
public abstract class PoiProviderConfig {

    protected PoiProviderConfig(SmartPoiAlgorithmType algorithmType, boolean activateState) {
        this.mAlgorithmType = algorithmType;
        this.mActivateState = activateState;
    }

    public SmartPoiAlgorithmType getAlgorithmType() {
        return mAlgorithmType;
    }

    public boolean isActivateState() {
        return mActivateState;
    }

    @Override
    public String toString() {
        return "PoiProviderConfig{" +
                "mAlgorithmType=" + mAlgorithmType +
                ", mActivateState=" + mActivateState +
                '}';
    }

    private final SmartPoiAlgorithmType mAlgorithmType;

    private final boolean mActivateState;

    public static abstract class Builder {
        private boolean mActivateState;

        protected Builder() {
            this.mActivateState = true;
        }

        /**
         * @param value the boolean value set true if the poi provider is activated
         * @return the configuration Builder
         */
        public Builder activateState(boolean value) {
            this.mActivateState = value;
            return this;
        }

        protected boolean isActivateState() {
            return mActivateState;
        }

        abstract public PoiProviderConfig build();
    }

}
