/*
 * Wraps Firebase Remote Config as a lazily created singleton that callers use to refresh and read
 * feature values. The constructor sets a three-hour minimum fetch interval, registers XML defaults
 * and starts a fetch with no listener. Later fetch calls report back through ConfigListener,
 * either after fetched values have been activated or after the fetch has failed.
 */
package downloader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorviria.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.support.Logger2;
import com.google.android.gms.tasks.Task;

public class RemoteConfig {
    private final long fetchIntervalSeconds = 10800; // 3 hours
    private static RemoteConfig instance = null;
    private final FirebaseRemoteConfig remoteConfig;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    private RemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(fetchIntervalSeconds).build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetch(null);
    }

    private void onFetchComplete(ConfigListener listener, Task<Void> task) {
        if (task.isSuccessful()) {
            // onSuccess runs only once activation has completed, so reads made inside it see the
            // activated set. The result of the activation itself is not checked.
            remoteConfig.activate().addOnCompleteListener(activateTask -> {
                if (listener != null) {
                    listener.onSuccess();
                }
            });
        } else {
            Logger2.info("RemoteConfig", "Task Failed (Firebase Remote Config)");
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public void fetch(final ConfigListener listener) {
        // With this interval, fetches made within three hours of the last successful one are
        // served from cache instead of the server.
        remoteConfig.fetch(fetchIntervalSeconds).addOnCompleteListener(task -> onFetchComplete(listener,task));
    }

    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    public interface ConfigListener {
        void onSuccess();
        void onFailure();
    }
}
