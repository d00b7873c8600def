package data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.support.Logger2;
import downloader.ActivityTracker;

/**
 * The stored data of one shopping service (credentials, script variables, run times and status texts).
 * It is kept as one JSON value in the downloader preferences (ActivityTracker scraper values) so every
 * process sees the same data; a change made elsewhere reloads it.
 */
public class ServiceHandler implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String CREDENTIALS = "credentials";
    private static final String VARIABLES = "variables";
    private static final String ENABLED = "enabled";
    private static final String PROCESSING = "processing";
    private static final String LAST_RUN = "last_run";
    private static final String NEXT_RUN = "next_run";
    private static final String LAST_READING = "last_reading";
    private static final String MESSAGE = "message";
    private static final String INTERVENTION = "intervention";
    private static final String ERROR = "error";

    private final Context context;
    private final String serviceName;
    private JSONObject data;

    private ServiceHandler(Context context, String serviceName) {
        this.context = context;
        this.serviceName = serviceName;
        load();
    }

    public static ServiceHandler create(Context context, String serviceName) {
        return new ServiceHandler(context, serviceName);
    }

    private synchronized void load() {
        final String stored = ActivityTracker.getScraperValue(context, serviceName);
        JSONObject loaded = null;
        if (stored != null && !stored.isEmpty()) {
            try {
                loaded = new JSONObject(stored);
            } catch (JSONException e) {
                Logger2.warn("ServiceHandler", "Could not read stored data of " + serviceName);
            }
        }
        data = loaded != null ? loaded : new JSONObject();
    }

    private synchronized void save() {
        ActivityTracker.setScraperValue(context, serviceName, data.toString());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (("scraper_" + serviceName).equals(key)) {
            load();
        }
    }

    private synchronized JSONObject section(String name) {
        JSONObject section = data.optJSONObject(name);
        if (section == null) {
            section = new JSONObject();
            try {
                data.put(name, section);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return section;
    }

    private synchronized void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    private synchronized void putIn(String sectionName, String key, String value) {
        try {
            section(sectionName).put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    public synchronized void putCredential(String key, String value) {
        putIn(CREDENTIALS, key, value);
    }

    public synchronized void setVariable(String key, String value) {
        putIn(VARIABLES, key, value);
    }

    /**
     * The script placeholders ($USERNAME, $PASSWORD, $PIN_CODE, ...) with their values.
     */
    public synchronized Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        for (String sectionName : new String[]{VARIABLES, CREDENTIALS}) {
            final JSONObject section = section(sectionName);
            for (Iterator<String> keys = section.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                params.put(key, section.optString(key, ""));
            }
        }
        return params;
    }

    public synchronized String getValue(String key) {
        if (section(CREDENTIALS).has(key)) {
            return section(CREDENTIALS).optString(key, "");
        }
        if (section(VARIABLES).has(key)) {
            return section(VARIABLES).optString(key, "");
        }
        return null;
    }

    /**
     * Valid when credentials are stored and none of them is empty.
     */
    public synchronized boolean isValid() {
        final JSONObject credentials = section(CREDENTIALS);
        if (credentials.length() == 0) return false;
        for (Iterator<String> keys = credentials.keys(); keys.hasNext(); ) {
            if (credentials.optString(keys.next(), "").isEmpty()) return false;
        }
        return true;
    }

    public synchronized void setEnabled(boolean enabled) {
        put(ENABLED, enabled);
    }

    public void setConnected(boolean connected) {
        setEnabled(connected);
    }

    public synchronized boolean isProcessing() {
        return data.optBoolean(PROCESSING, false);
    }

    public synchronized void setProcessing(boolean processing) {
        put(PROCESSING, processing);
    }

    public synchronized long getLastRun() {
        return data.optLong(LAST_RUN, 0);
    }

    public synchronized void setLastRun(long time) {
        put(LAST_RUN, time);
    }

    public void setLastRunTime(long time) {
        setLastRun(time);
    }

    public void setLastUpdate(long time) {
        setLastRun(time);
    }

    public synchronized long getNextRun() {
        return data.optLong(NEXT_RUN, 0);
    }

    public synchronized void setNextRun(long time) {
        put(NEXT_RUN, time);
    }

    public void setNextRunTime(long time) {
        setNextRun(time);
    }

    public void setNextUpdate(long time) {
        setNextRun(time);
    }

    public synchronized String getLastReading() {
        return data.optString(LAST_READING, "");
    }

    public synchronized void setLastReading(String reading) {
        put(LAST_READING, reading);
    }

    public String getPinCode() {
        return getLastReading();
    }

    public void setPinCode(String pinCode) {
        setLastReading(pinCode);
    }

    public synchronized String getMessage() {
        return data.optString(MESSAGE, "");
    }

    public synchronized void setMessage(String message) {
        put(MESSAGE, message);
    }

    public void setRemoteMessage(String message) {
        setMessage(message);
    }

    public synchronized String getIntervention() {
        return data.optString(INTERVENTION, "");
    }

    public synchronized void setIntervention(String message, boolean isError) {
        try {
            data.put(INTERVENTION, message);
            data.put(ERROR, isError);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        save();
    }

    public void setStatus(String message, boolean isError) {
        setIntervention(message, isError);
    }

    public synchronized boolean hasError() {
        return data.optBoolean(ERROR, false);
    }

    public synchronized void reset() {
        data = new JSONObject();
        save();
    }
}
