/*
 * Names the Location table and its twenty columns, and pairs PROJECTION_ALL with a fixed cursor
 * position for each name. Code that queries with that projection can read fields through the
 * COLUMN_ID constants, so the two lists must stay in step.
 */
package com.fenronor.jedai.common.contracts;

import android.provider.BaseColumns;

/**
 * BaseColumns provides _ID, the _id column placed first in the projection.
 */
public class LocationHistoryContract implements BaseColumns {

    public static final String TABLE_NAME = "Location";

    /**
     * Three time columns sit side by side at positions 1 to 3: LocationTime, its local form, and a
     * time since boot.
     */
    public static final String COLUMN_NAME_LOCATION_TIME = "LocationTime";
    public static final String COLUMN_NAME_LOCATION_TIME_LOCAL = "LocationTimeLocal";
    public static final String COLUMN_NAME_LOCATION_TIME_SINCE_BOOT = "LocationTimeSinceBoot";
    public static final String COLUMN_NAME_LATITUDE = "Latitude";
    public static final String COLUMN_NAME_LONGITUDE = "Longitude";
    public static final String COLUMN_NAME_ACCURACY = "Accuracy";
    public static final String COLUMN_NAME_ALTITUDE = "Altitude";
    public static final String COLUMN_NAME_SPEED = "Speed";
    public static final String COLUMN_NAME_BEARING = "Bearing";
    public static final String COLUMN_NAME_PROVIDER = "Provider";
    public static final String COLUMN_NAME_NETWORK_COUNTRY = "NetCountry";
    public static final String COLUMN_NAME_SIM_COUNTRY = "SimCountry";
    public static final String COLUMN_NAME_BAROMETER = "Barometer";
    public static final String COLUMN_NAME_DELTA_STEPS_COUNTED = "DeltaStepsCounted";
    public static final String COLUMN_NAME_GEOHASH = "Geohash";
    /**
     * The WiFi and cellular network columns come last, at positions 16 to 19.
     */
    public static final String COLUMN_NAME_WIFI_SSID = "WiFiSSID";
    public static final String COLUMN_NAME_WIFI_BSSID = "WiFiBSSID";
    public static final String COLUMN_NAME_WIFI_NET_ADDRESS = "WiFiNetAddress";
    public static final String COLUMN_NAME_CELLULAR_NET_ADDRESS = "CellularNetAddress";

    /**
     * Array order fixes the cursor positions, so inserting a name here shifts every later
     * COLUMN_ID value. For example, a new name placed after Speed would move Bearing from 9 to 10.
     */
    public static final String[] PROJECTION_ALL = {
            _ID, COLUMN_NAME_LOCATION_TIME, COLUMN_NAME_LOCATION_TIME_LOCAL, COLUMN_NAME_LOCATION_TIME_SINCE_BOOT, COLUMN_NAME_LATITUDE, COLUMN_NAME_LONGITUDE, COLUMN_NAME_ACCURACY,
            COLUMN_NAME_ALTITUDE, COLUMN_NAME_SPEED, COLUMN_NAME_BEARING, COLUMN_NAME_PROVIDER, COLUMN_NAME_NETWORK_COUNTRY, COLUMN_NAME_SIM_COUNTRY, COLUMN_NAME_BAROMETER,
            COLUMN_NAME_DELTA_STEPS_COUNTED, COLUMN_NAME_GEOHASH, COLUMN_NAME_WIFI_SSID, COLUMN_NAME_WIFI_BSSID, COLUMN_NAME_WIFI_NET_ADDRESS, COLUMN_NAME_CELLULAR_NET_ADDRESS
    };

    /**
     * Each index equals the matching name's position in PROJECTION_ALL, from 0 for _id to 19 for
     * CellularNetAddress; using them with any other projection reads the wrong columns.
     */
    public static final int COLUMN_ID_ID = 0;
    public static final int COLUMN_ID_LOCATION_TIME = 1;
    public static final int COLUMN_ID_LOCATION_TIME_LOCAL = 2;
    public static final int COLUMN_ID_LOCATION_TIME_SINCE_BOOT = 3;
    public static final int COLUMN_ID_LATITUDE = 4;
    public static final int COLUMN_ID_LONGITUDE = 5;
    public static final int COLUMN_ID_ACCURACY = 6;
    public static final int COLUMN_ID_ALTITUDE = 7;
    public static final int COLUMN_ID_SPEED = 8;
    public static final int COLUMN_ID_BEARING = 9;
    public static final int COLUMN_ID_PROVIDER = 10;
    public static final int COLUMN_ID_NETWORK_COUNTRY = 11;
    public static final int COLUMN_ID_SIM_COUNTRY = 12;
    public static final int COLUMN_ID_BAROMETER = 13;
    public static final int COLUMN_ID_DELTA_STEPS_COUNTED = 14;
    public static final int COLUMN_ID_GEOHASH = 15;
    public static final int COLUMN_ID_WIFI_SSID = 16;
    public static final int COLUMN_ID_WIFI_BSSID = 17;
    public static final int COLUMN_ID_WIFI_NET_ADDRESS = 18;
    public static final int COLUMN_ID_CELLULAR_NET_ADDRESS = 19;
}
