/*
 * Static accessors store small app settings in one Harmony preferences file named downloader_main:
 * run, tab and promo timestamps, the shopping presentation state and scraper values. Every public
 * getter and setter hands off to one of four private helpers, chosen by value type, and each
 * helper opens the same file on every call. With a null Context the helpers log a warning and
 * either return the default or skip the write, so callers passing null do not crash.
 * registerChangeListener is the exception, since it has no such check.
 */
package downloader;

import android.content.Context;
import android.content.SharedPreferences;

import com.frybits.harmony.Harmony;
import com.dorviria.downloader.ui.MainShoppingActivity;

import app.support.Logger2;

public class ActivityTracker {

    public static long getLastRun(Context ctx){
        return getLong(ctx,"last_run");
    }
    public static long getLastWelcomeShown(Context ctx){
        return getLong(ctx, "LastDownloaderWelcomeShown");
    }
    public static long getLastTab(Context ctx){
        return getLong(ctx,"last_tab");
    }
    public static long getLastPromoCreationTime(Context ctx){
        return getLong(ctx,"LastNotificationPromoCreationTime");
    }
    public static MainShoppingActivity.ShoppingServicesPresentationState getPresentationState(Context ctx){
        // The enum is stored by name and falls back to HIDE when nothing is stored. A stored
        // string that names no constant makes valueOf throw IllegalArgumentException.
        return MainShoppingActivity.ShoppingServicesPresentationState.valueOf(getString(ctx,"LatestPresentationState",MainShoppingActivity.ShoppingServicesPresentationState.HIDE.name()));
    }

    private static  String getString(Context ctx, String key, String defValue) {
        String value = defValue;
        if (ctx == null) {
            Logger2.warn("Config", "No context while trying to get: " + key);
        } else {
            final  SharedPreferences preferences = Harmony.getSharedPreferences(ctx, "downloader_main");
            value = preferences.getString(key, defValue);
        }
        return value;
    }

    public static  String getScraperValue(Context ctx, String key){
        // Scraper entries share the file with the other settings, and the scraper_ prefix keeps
        // their keys apart. A missing value reads as an empty string.
        return getString(ctx,"scraper_"+key,"");
    }


    public static  void setScraperValue(Context ctx, String key, String value){
        putString(ctx,"scraper_"+key,value);
    }

    private static void putString(Context ctx, String key, String value) {
        if (ctx == null) {
            Logger2.warn("Config", "No context while trying to set: " + key);
        } else {
            final SharedPreferences.Editor editor = Harmony.getSharedPreferences(ctx, "downloader_main").edit();
            editor.putString(key, value);
            // apply writes asynchronously and reports no failure to the caller.
            editor.apply();
        }
    }


    private static long getLong(Context ctx, String key) {
        // An absent key and a null Context both give 0, so callers cannot tell a value that was
        // never set from a stored zero.
        long value = 0;
        if (ctx == null) {
            Logger2.warn("Config", "No context while trying to get: " + key);
        } else {
            final  SharedPreferences preferences = Harmony.getSharedPreferences(ctx, "downloader_main");
            value = preferences.getLong(key, 0);
        }
        return value;
    }

    public static  void  registerChangeListener(Context ctx,  SharedPreferences.OnSharedPreferenceChangeListener listener){
        // Unlike the helpers, this does not check ctx for null. The listener fires for changes to
        // any key in downloader_main, not only the ones managed here.
        final  SharedPreferences preferences = Harmony.getSharedPreferences(ctx, "downloader_main");
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void setLastRun(Context ctx, long appRunTime) {
        putLong(ctx,"last_run",appRunTime);
    }
    public static void setLastWelcomeShown(Context ctx, long timeMillis) {
        putLong(ctx,"LastDownloaderWelcomeShown",timeMillis);
    }
    public static void setLastTab(Context ctx, long appRunTime) {
        putLong(ctx,"last_tab",appRunTime);
    }
    public static void setLastPromoCreationTime(Context ctx, long appRunTime) {
        putLong(ctx,"LastNotificationPromoCreationTime", appRunTime);
    }
    public static void setMigrationTime(Context ctx, long migrationTime) {
        putLong(ctx,"DownloaderMigrationTime",migrationTime);
    }
    public static void setPresentationState(Context ctx, MainShoppingActivity.ShoppingServicesPresentationState state) {
        putString(ctx,"LatestPresentationState", state.name());
    }

    private static void putLong(Context ctx, String key, long value) {
        if (ctx == null) {
            Logger2.warn("Config", "No context while trying to set: " + key);
        } else {
            final SharedPreferences.Editor editor = Harmony.getSharedPreferences(ctx, "downloader_main").edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

}
