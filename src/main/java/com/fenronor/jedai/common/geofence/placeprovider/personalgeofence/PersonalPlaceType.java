/*
 * Personal place kinds, each paired with a fixed lowercase string returned by getValue.
 */
package com.fenronor.jedai.common.geofence.placeprovider.personalgeofence;

/**
 * Supported user personal places types
 */
public enum PersonalPlaceType {
    MY_HOME("my_home"),
    MY_WORK("my_work");

    private final String mValue;

    PersonalPlaceType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
