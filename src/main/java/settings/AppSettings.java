package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dorviria.app.VLApplication;

import java.util.Locale;

/**
 * App-wide device settings: when each TV's channel list was last sent, and the region the phone is in.
 */
public class AppSettings {
    private static AppSettings instance = null;
    private final SharedPreferences preferences;

    public static class RegionInfo {
        public final String country;

        RegionInfo(String country) {
            this.country = country;
        }
    }

    private AppSettings(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(VLApplication.getInstance());
        }
        return instance;
    }

    public long getChannelListTime(String deviceUuid) {
        return preferences.getLong("channel_list_time_" + deviceUuid, 0);
    }

    public void setChannelListTime(String deviceUuid, long time) {
        preferences.edit().putLong("channel_list_time_" + deviceUuid, time).apply();
    }

    /**
     * The phone's country (ISO code, lower case): the mobile network's, else the locale's.
     */
    public RegionInfo getRegionInfo() {
        String country = "";
        try {
            final TelephonyManager telephony = (TelephonyManager) VLApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null && telephony.getNetworkCountryIso() != null) {
                country = telephony.getNetworkCountryIso();
            }
        } catch (Exception e) {
            country = "";
        }
        if (country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return new RegionInfo(country.toLowerCase(Locale.ROOT));
    }
}
