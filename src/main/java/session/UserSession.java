package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorviria.app.VLApplication;
import com.dorviria.model.User;
import com.dorviria.service.NetworkManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-up member's session: the user, the home networks and the values the app keeps for it,
 * persisted in SharedPreferences.
 */
public class UserSession {
    private static final String PREFS_NAME = "vl_user_session";

    public static final String USER_KEY = "user";
    public static final String HOME_NETWORKS_KEY = "home_networks";
    public static final String DEACTIVATED_KEY = "deactivated";
    public static final String ACTIVATION_TOKEN_KEY = "activation_token";
    public static final String MAIN_DEVICE_ID_KEY = "main_device_id";
    public static final String NIQ_ID_KEY = "niq_id";
    public static final String EMAIL_KEY = "email";
    public static final String ONBOARDING_CODE_KEY = "onboarding_code";

    private static final Type HOME_NETWORKS_TYPE = new TypeToken<HashMap<String, NetworkManager.WIFI_STATE>>() {
    }.getType();

    private static UserSession instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private User user;

    private UserSession(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new UserSession(appContext != null ? appContext : context);
        }
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            init(VLApplication.getInstance());
        }
        return instance;
    }

    public synchronized User getUser() {
        if (user == null) {
            String json = prefs.getString(USER_KEY, null);
            if (json != null) {
                try {
                    user = gson.fromJson(json, User.class);
                } catch (Exception e) {
                    user = null;
                }
            }
            if (user == null) {
                user = new User();
            }
            if (user.uid == null) {
                user.uid = "";
            }
        }
        return user;
    }

    public User getCurrentUser() {
        return getUser();
    }

    public synchronized void setUser(User user) {
        this.user = user;
        prefs.edit().putString(USER_KEY, gson.toJson(user)).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public synchronized HashMap<String, NetworkManager.WIFI_STATE> getHomeNetworks() {
        String json = prefs.getString(HOME_NETWORKS_KEY, null);
        HashMap<String, NetworkManager.WIFI_STATE> homeNetworks = null;
        if (json != null) {
            try {
                homeNetworks = gson.fromJson(json, HOME_NETWORKS_TYPE);
            } catch (Exception e) {
                homeNetworks = null;
            }
        }
        return homeNetworks != null ? homeNetworks : new HashMap<>();
    }

    public synchronized void saveHomeNetworks(HashMap<String, NetworkManager.WIFI_STATE> homeNetworks) {
        prefs.edit().putString(HOME_NETWORKS_KEY, gson.toJson(homeNetworks, HOME_NETWORKS_TYPE)).apply();
    }

    public boolean isDeactivated() {
        return Boolean.parseBoolean(prefs.getString(DEACTIVATED_KEY, "false"));
    }

    /**
     * @return the device's activation token, null when the device has none
     */
    public String getActivationToken() {
        return prefs.getString(ACTIVATION_TOKEN_KEY, null);
    }

    /**
     * @return the id of the user's main device, null when not known yet
     */
    public String getMainDeviceId() {
        return prefs.getString(MAIN_DEVICE_ID_KEY, null);
    }

    public String getNiqId() {
        return prefs.getString(NIQ_ID_KEY, "");
    }

    public String getEmail() {
        return prefs.getString(EMAIL_KEY, "");
    }

    public void setOnboardingCode(String onboardingCode) {
        prefs.edit().putString(ONBOARDING_CODE_KEY, onboardingCode).apply();
    }

    public Map<String, ?> getEntries() {
        return prefs.getAll();
    }
}
