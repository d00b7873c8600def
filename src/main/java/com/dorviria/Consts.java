package com.dorviria;

import java.text.SimpleDateFormat;
import java.util.EnumSet;
import java.util.Locale;

public class Consts {
    public static final boolean DEBUG = false;
    public static final boolean IS_DEV = false;
    public static final boolean devMode = false;
    public static final boolean SHOW_FIREBASE_ID = false;

    public static final int VERSION_CODE = 11863;
    public static final String VERSION_NAME = "0.11.863";
    public static final String appVersion = VERSION_NAME + " (" + VERSION_CODE + ")";
    // version of the format of the files the app uploads
    public static final int CODE_VERSION = VERSION_CODE;
    public static final String APP_PACKAGE = "com.dorviria";

    // points a user needs before a redeem is possible
    public static final int REDEEM_THRESHOLD = 1000;
    // the server's current minimum, updated from each balance answer
    public static int minRedeemAmount = REDEEM_THRESHOLD;

    public static final String UPLOAD_FILE_PREFIX = "events";

    // the "DATE:" header of the devices' event notifications (RFC 1123)
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

    // activation token of the user's main device, null until known
    public static String mainDeviceToken = null;

    public enum COLOR_STATUS {
        GREEN,
        YELLOW,
        RED
    }

    public enum LogFlag {
        LOG_ZAPPING,
        LOG_INSTALLED_APPS,
        LOG_FOREGROUND_ACTIVITIES
    }

    private static final EnumSet<LogFlag> enabledLogFlags = EnumSet.allOf(LogFlag.class);

    public static boolean isLogFlagEnabled(LogFlag flag) {
        return enabledLogFlags.contains(flag);
    }
}
