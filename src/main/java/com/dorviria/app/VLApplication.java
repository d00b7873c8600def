/*
 * An Application subclass that publishes itself through a static field and runs app-wide startup
 * in onCreate. The static accessors return null until onCreate has set the instance. onCreate
 * starts the session, startup tasks, zone manager, stored info, topic subscription, config,
 * database handler and remote config in a fixed order, then flushes logs. Firebase Remote Config
 * fetches with a minimum interval of 120 seconds in debug builds and 10800 seconds (three hours)
 * otherwise. Fetched values are activated only when a fetch succeeds.
 */
package com.dorviria.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.events.FirebaseDbHandler;
import app.support.Logger2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.service.VlZoneManager;

import config.ConfigManager;

import info.ImportantInfo;

import session.UserSession;

import startup.StartupTasks;

public class VLApplication extends Application {
    private static VLApplication instance = null;
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public static VLApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance != null ? instance.getApplicationContext() : null;
    }

    private static void logSubscriptionResult(Task<Void> task) {
        String msg = task.isSuccessful() ? "Subscription Ok" : "Subscription failed";
        Logger2.debug("VLApplication", msg);
    }

    private void onRemoteConfigFetched(Task<Void> task) {
        if (task.isSuccessful()) {
            Logger2.info("VLApplication", "Task successful (Firebase Remote Config)");
            // activate makes fetched values visible to getString. After a failure, defaults or
            // earlier activated values stay in effect.
            remoteConfig.activate();
        } else {
            Logger2.info("VLApplication", "Task Failed (Firebase Remote Config)");
        }
        Logger2.debug("VLApplication", "Upload to storage: " + remoteConfig.getString("upload_to_storage"));
    }

    private void initRemoteConfig() {
        long cacheExpiration = Consts.DEBUG ? 120 : 10800;
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpiration).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults apply until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfig();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here so that secondary dex files are available before any other
        // app class loads.
        MultiDex.install(this);
    }

    public com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public void fetchRemoteConfig() {
        long cacheExpiration = Consts.DEBUG ? 120 : 10800;
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener((this::onRemoteConfigFetched));
    }

    @Override
    public void onCreate() {
        // The instance is set before super.onCreate and all startup work, so getInstance already
        // works in code called from here.
        instance = this;
        super.onCreate();
        UserSession.init(this);
        StartupTasks.run();
        VlZoneManager.getInstance();
        ImportantInfo.load(this);
        // The subscription result is only logged; a failure does not stop startup.
        FirebaseMessaging.getInstance().subscribeToTopic("refresh-data").addOnCompleteListener(task -> logSubscriptionResult(task));
        ConfigManager.setup();
        FirebaseDbHandler.getInstance();
        initRemoteConfig();
        Logger2.flushLogs();
    }
}
