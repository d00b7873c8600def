package settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.dorviria.app.VLApplication;
import com.dorviria.provider.ViewerUris;

/**
 * The app's settings, in two families:
 * - preference-keyed: the app's own flags and values, in SharedPreferences;
 * - ContentResolver-keyed: the member's account settings (sign-in SDK, email, birthday, privacy policy version ...),
 *   a name/value table of the app's content provider.
 */
public class SettingsHelper {
    private static final String PREFS_NAME = "vl_settings";

    public static final String REFERRAL_KEY = "referral";
    public static final String REFERRAL_LINK_KEY = "referral_link";
    public static final String REMIND_LATER_KEY = "referral_remind_later";
    public static final String collectLogsKey = "collect_logs_until";
    public static final String userRef = "user_ref";

    private static final String DISMISSED_KEY = "referral_dismissed";
    private static final String NEXT_RATE_US_TIME_KEY = "next_rate_us_time";
    private static final String REGISTRATION_COMPLETE_KEY = "registration_complete";
    private static final String MONITOR_OPENED_KEY = "monitor_opened";

    // the name/value table of the ContentResolver-keyed settings
    public static final String TABLE = "settings";
    public static final Uri CONTENT_URI = Uri.withAppendedPath(ViewerUris.BASE_URI, TABLE);
    public static final String NAME = "name";
    public static final String VALUE = "value";

    private static SharedPreferences prefs() {
        return VLApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // preference-keyed

    public static String get(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean isDismissed() {
        return prefs().getBoolean(DISMISSED_KEY, false);
    }

    public static void setDismissed(boolean dismissed) {
        prefs().edit().putBoolean(DISMISSED_KEY, dismissed).apply();
    }

    public static long getNextRateUsTime() {
        return prefs().getLong(NEXT_RATE_US_TIME_KEY, 0L);
    }

    public static void setNextRateUsTime(long time) {
        prefs().edit().putLong(NEXT_RATE_US_TIME_KEY, time).apply();
    }

    public static void setRegistrationComplete(boolean complete) {
        prefs().edit().putBoolean(REGISTRATION_COMPLETE_KEY, complete).apply();
    }

    public static boolean isRegistered() {
        return prefs().getBoolean(REGISTRATION_COMPLETE_KEY, false);
    }

    public static void setMonitorOpened(boolean opened) {
        prefs().edit().putBoolean(MONITOR_OPENED_KEY, opened).apply();
    }

    /**
     * @return true when the member registered but has not finished the setup (the monitor was never opened)
     */
    public static boolean isPreRegisterPending() {
        return isRegistered() && !prefs().getBoolean(MONITOR_OPENED_KEY, false);
    }

    /**
     * @return true once the member registered and finished the setup: the monitoring service should run
     */
    public static boolean isServiceEnabled() {
        return isRegistered() && prefs().getBoolean(MONITOR_OPENED_KEY, false);
    }

    // ContentResolver-keyed

    public static String getSetting(ContentResolver cr, String name) {
        try (Cursor cursor = cr.query(CONTENT_URI, new String[]{VALUE}, NAME + "=?", new String[]{name}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    public static void putSetting(ContentResolver cr, String name, String value) {
        ContentValues values = new ContentValues();
        values.put(VALUE, value);
        if (cr.update(CONTENT_URI, values, NAME + "=?", new String[]{name}) == 0) {
            values.put(NAME, name);
            cr.insert(CONTENT_URI, values);
        }
    }

    public static void setSetting(ContentResolver cr, String name, String value) {
        putSetting(cr, name, value);
    }

    public static String getString(ContentResolver cr, String name) {
        return getSetting(cr, name);
    }

    public static long getLong(ContentResolver cr, String name) {
        String value = getSetting(cr, name);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static void putLong(ContentResolver cr, String name, long value) {
        putSetting(cr, name, String.valueOf(value));
    }

    public static boolean getBoolean(ContentResolver cr, String name) {
        return Boolean.parseBoolean(getSetting(cr, name));
    }

    public static void putBoolean(ContentResolver cr, String name, boolean value) {
        putSetting(cr, name, String.valueOf(value));
    }
}
