/*
 * Configuration naming which personal place types a provider should handle. The builder starts
 * with every PersonalPlaceType selected, placesTypes replaces that selection as a whole, and build
 * copies the current set into the new config.
 */
package com.fenronor.jedai.common.geofence.placeprovider.personalgeofence;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * This config class are using for define user personal places like home and work.
 */
public class PersonalPlaceProviderConfig extends BasePlaceProviderConfig {
    /**
     * Filled once by the constructor's copy; the getter returns this set itself, so callers that
     * modify it change the config.
     */
    private final Set<PersonalPlaceType> mPersonalPlaceType = new HashSet<>();

    public Set<PersonalPlaceType> getPersonalPlaceType() {
        return mPersonalPlaceType;
    }

    private PersonalPlaceProviderConfig(String id, Set<PersonalPlaceType> personalPlaceType) {
        super(id);
        mPersonalPlaceType.addAll(personalPlaceType);
    }


    public static class PersonalPlaceProviderConfigBuilder extends PlaceProviderConfigBuilder {
        private static final String DEFAULT_IDENTIFIER = "com.fenronor.geofence.provider.personal";
        private Set<PersonalPlaceType> mPersonalPlaces;

        public PersonalPlaceProviderConfigBuilder(String id) {
            super(id);
            mPersonalPlaces = new HashSet<>();
            mPersonalPlaces.addAll(Arrays.asList(PersonalPlaceType.values()));
        }

        public PersonalPlaceProviderConfigBuilder() {
            this(DEFAULT_IDENTIFIER);
        }

        /**
         * Replaces rather than adds: passing {MY_HOME, MY_HOME} leaves a one-element set, and an
         * empty array leaves no types selected.
         */
        public PersonalPlaceProviderConfigBuilder placesTypes(PersonalPlaceType  [] types) {
            mPersonalPlaces = new HashSet<>(Arrays.asList(types));
            return this;
        }
        @Override
        public PersonalPlaceProviderConfig build() {
            return new PersonalPlaceProviderConfig(getIdentifier(), mPersonalPlaces);
        }
    }
}
