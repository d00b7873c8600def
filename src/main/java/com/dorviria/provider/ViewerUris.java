package com.dorviria.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract of {@link ViewerProvider}: the paired media devices (TVs, set-top boxes), the
 * per-device values (current input, channel) the service keeps while it watches them, and the
 * app's name/value settings.
 */
public final class ViewerUris {
    public static final String AUTHORITY = "com.dorviria.provider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    private ViewerUris() {
    }

    public static final class PairedDevicesColumns implements BaseColumns {
        public static final String TABLE = "paired_devices";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE);

        public static final String DEVICE_ID = "device_id";
        public static final String DEVICE_NAME = "device_name";
        public static final String VENDOR = "vendor";
        public static final String DEVICE_CLASS = "device_class";
        public static final String PAIRING_KEY = "pairing_key";
        public static final String HOST = "host";
        public static final String PORT = "port";
        public static final String IS_PAIRED = "is_paired";
        public static final String IS_CONNECTED = "is_connected";
        public static final String STATUS = "status";
        public static final String STATUS_MESSAGE = "status_message";
        public static final String LAST_UPDATE = "last_update";

        public static final String[] ALL = {_ID, DEVICE_ID, DEVICE_NAME, VENDOR, DEVICE_CLASS, PAIRING_KEY,
                HOST, PORT, IS_PAIRED, IS_CONNECTED, STATUS, STATUS_MESSAGE, LAST_UPDATE};

        private PairedDevicesColumns() {
        }
    }

    public static final class DeviceValuesColumns implements BaseColumns {
        public static final String TABLE = "device_values";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE);

        public static final String KEY = "key";
        public static final String DEVICE_ID = "device_id";
        public static final String NAME = "name";
        public static final String VALUE = "value";

        private DeviceValuesColumns() {
        }
    }

    public static final class SettingsColumns implements BaseColumns {
        public static final String TABLE = "settings";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE);

        public static final String NAME = "name";
        public static final String VALUE = "value";

        private SettingsColumns() {
        }
    }
}
