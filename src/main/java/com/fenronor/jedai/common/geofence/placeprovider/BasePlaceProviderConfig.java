/*
 * Root of the place provider configurations: each config carries a string identifier, and the
 * nested abstract builder holds that same identifier and leaves build to subclasses, which pass it
 * up when constructing the config.
 */
package com.fenronor.jedai.common.geofence.placeprovider;

public abstract class BasePlaceProviderConfig {
    private String mIdentifier;

    protected BasePlaceProviderConfig(String id) {
        this.mIdentifier = id;
    }

    public String getIdentifier() {
        return mIdentifier;
    }


    /**
     * Prints only the identifier, including for subclasses that do not override it.
     */
    @Override
    public String toString() {
        return "BasePlaceProviderConfig{" +
                "mIdentifier='" + mIdentifier + '\'' +
                '}';
    }


    public static abstract class PlaceProviderConfigBuilder {

        private final String mIdentifier;

        protected PlaceProviderConfigBuilder(String id) {
            this.mIdentifier = id;
        }

        public String getIdentifier() {
            return mIdentifier;
        }

        public abstract BasePlaceProviderConfig build();
    }
}
