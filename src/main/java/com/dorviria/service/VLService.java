package com.dorviria.service;

import com.dorviria.downloader.services.ServiceStateMachine;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.support.Logger2;

import com.connectsdk.discovery.DiscoveryManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.FraudDetector;
import com.dorviria.eventhandlers.InstalledApplicationTracking;
import com.dorviria.eventhandlers.ScreenOnOffReceiver;
import com.dorviria.mediadevice.MediaDeviceManager;
import com.dorviria.model.BasicEvent;
import com.dorviria.model.EligibilityStates;
import com.dorviria.tvconnector.devices.MediaDevice;
import com.dorviria.ui.activities.LoadFromNotificationActivity;
import com.dorviria.ui.activities.HiddenPowerActivity;
import com.dorviria.ui.activities.SplashActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Set;

import pairing.DevicePairing;
import session.UserSession;

import network.NetworkReceiver;

import app.heartbeat.UploadEventsTask;
import app.heartbeat.LocationBeatTask;
import app.heartbeat.MediaDeviceScanManager;
import app.heartbeat.WifiCheckTask;
import heartbeat.SubscriptionClient;
import app.heartbeat.TaskHost;
import app.heartbeat.NtpTimeTracker;
import app.heartbeat.TvStateTrackingTask;
import app.heartbeat.WakeLockManager;
import heartbeat.ForegroundTracker;

import data.ContentResolverHelper;
import settings.SettingsHelper;

import watcher.SessionWatcher;
import startup.StartupTasks;
import config.ConfigManager;
import init.Initializer;
import notifications.NotificationCenter;
import app.support.NotificationHelper;
import app.events.CrashReportHandler;
import app.events.FirebaseDbHandler;
import events.EventBus;
import events.EventFactory;

public class VLService extends Service {
    private static VLService instance = null;

    private InstalledApplicationTracking installedAppTracking;
    private TaskHost appCore;
    private SubscriptionClient pairingWatcher;
    private WakeLockManager wakeLockHolder;
    private ForegroundTracker foregroundTracker = null;
    private TvStateTrackingTask tvTracking;
    private WifiCheckTask networkWatcher;
    private SessionWatcher sessionWatcher;
    private MediaDeviceScanManager periodicScanner;
    private LocationBeatTask deviceWatcher;
    private UploadEventsTask tvTracker;
    public NtpTimeTracker monitor;
    private MediaDeviceManager mediaDeviceManager;

    private static String lastNotificationText = "";
    private final MediaDevice.ResultListener deviceListener = new MediaDevice.ResultListener() {
        @Override
        public void onPairError(String error) {
            DevicePairing.sendPairingResult(VLService.this, null, false, null);
        }

        @Override
        public void onDeviceError(final Exception exception) {
            DevicePairing.sendPairingResult(VLService.this, null, false, "Device connection error");
        }

        @Override
        public void onPairOk() {
            DevicePairing.sendPairingResult(VLService.this, null, true, null);
        }

        @Override
        public void onAuthorizationError(int httpResultCode) {
            DevicePairing.sendPairingResult(VLService.this, null, false, "HTTP Error:" + httpResultCode);
        }

        @Override
        public void onEvent(BasicEvent evt) {
        }
    };
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.info("VLService", "Got broadcast message!");
            handleCommand(intent);
        }
    };
    private final BroadcastReceiver screenReceiver = new ScreenOnOffReceiver();
    private final NetworkReceiver networkReceiver = new NetworkReceiver();
    private boolean receiversRegistered = false;
    private boolean firstStart = false;

    private synchronized void unregisterAllReceivers() {
        if (!receiversRegistered) {
            return;
        }
        unregisterScreenReceiver();
        unregisterNetworkReceiver();
        Logger2.info("VLService", "ALL RECEIVERS UNREGISTERED!");

        receiversRegistered = false;
    }

    private void unregisterScreenReceiver() {
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }
    }

    private void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
    }

    private void updateDataIfNeeded() {
        long dataVersion = SettingsHelper.getLong(getContentResolver(), "DataVersion");
        if (dataVersion < 1) {
            Logger2.info("VLService", "Updating data");
            ContentResolverHelper.migrateData(getContentResolver());
            SettingsHelper.putLong(getContentResolver(), "DataVersion", 1L);
        }
    }

    private void closeDevice(String id) {
        Logger2.info("VLService", "** CLOSING " + id + " **");
        if (getMediaDeviceManager() != null) {
            getMediaDeviceManager().stopDevice(id);
        }
        if (periodicScanner != null) {
            periodicScanner.reset();
        }
        if (getMediaDeviceManager() != null) {
            getMediaDeviceManager().removeDevice(id);
        }
    }

    public static synchronized VLService getInstance() {
        return instance;
    }

    private Notification buildNotification(int visibility, PendingIntent pendingIntent,
                                           String channelId, String text) {
        return new Notification.Builder(this, channelId)
                .setContentTitle(
                        getString(R.string.notification_vl_title))
                .setContentText(text)
                .setSmallIcon(EligibilityManager.getInstance().getIconResource())
                .setVisibility(visibility)
                .setContentIntent(pendingIntent)
                .build();
    }

    private void handleCommand(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        int cmd = bundle.getInt("COMMAND", 0);
        Logger2.info("VLService", "Command " + cmd + " received!");

        switch (cmd) {
            case 1:
                wakeLockHolder.acquireLock();
                try {
                    NetworkManager.getInstance().updateWifiStateMachine(true);
                    Logger2.info("VLService", "Heartbeat ... " + NetworkManager.getInstance().getWifiState());
                    appCore.onHeartbeat();
                    ServiceStateMachine.tickAll(this, false);
                    HiddenPowerActivity.reviveIfDue(this);
                } finally {
                    wakeLockHolder.releaseLock();
                }
                break;
            case 110:
                wakeLockHolder.markWakeupTime();
                break;
            case DevicePairing.CMD_RESET_DISCOVERY:
                DevicePairing.handleNetworkChange(this);
            case DevicePairing.CMD_DEVICE_CONNECTED:
                addToHomeNetwork();
                wakeLockHolder.updateLocks();
                break;
            case 107:
                NetworkManager.getInstance().updateWifiStateMachine(true);
                break;
            case DevicePairing.CMD_SEND_PIN: {
                MediaDevice device = AppHelper.getInstance().getDevice(this, bundle.getString("DEVICE_ID"));
                if (device != null) {
                    device.setListener(deviceListener);
                    device.pairUnsupported(bundle.getString("STRING"));
                }
                break;
            }
            case DevicePairing.CMD_SCAN:
                if (bundle.getBoolean("BOOLEAN")) {
                    if (periodicScanner != null) {
                        periodicScanner.runFullScan();
                    }
                } else if (periodicScanner != null) {
                    periodicScanner.runScan(true);
                }
                break;
            case DevicePairing.CMD_SHOW_PIN: {
                MediaDevice device = AppHelper.getInstance().getDevice(this, bundle.getString("DEVICE_ID"));
                if (device != null) {
                    device.disconnectUnsupported();
                }
                break;
            }
            case DevicePairing.CMD_SAVE_DEVICE: {
                String deviceId = bundle.getString("DEVICE_ID");
                String deviceAddress = bundle.getString("STRING");
                MediaDevice mediaDevice = AppHelper.getInstance().getDevice(this, deviceId);
                if (deviceAddress != null && mediaDevice != null) {
                    //Keep metadata in database
                    boolean existing = ContentResolverHelper.savePairedDevice(getContentResolver(), deviceId,
                            mediaDevice.getVendor(), mediaDevice.getClass().getName(), mediaDevice.getFriendlyName(),
                            deviceAddress, mediaDevice.getHost(), mediaDevice.getPort());
                    if (!existing) {
                        Logger2.info("VLService", "New media device added to paired_devices table!");
                    } else {
                        Logger2.info("VLService", "Media device updated in paired_devices table!");
                    }
                }
                break;
            }
            case DevicePairing.CMD_CONNECT_DEVICE: {
                String csDeviceId = bundle.getString("DATA");
                if (getMediaDeviceManager() != null) {
                    MediaDevice tvDevice = getMediaDeviceManager().getDevice(csDeviceId);
                    if (tvDevice != null) {
                        tvDevice.requiresPairing();
                    }
                }
                break;
            }
            case 114:
                closeDevice(bundle.getString("DEVICE_ID"));
                wakeLockHolder.updateLocks();
                break;
            case DevicePairing.CMD_SHUTDOWN_DEVICES:
                if (getMediaDeviceManager() != null) {
                    Set<String> deviceIds = getMediaDeviceManager().getDeviceIds();
                    for (String deviceId : deviceIds) {
                        getMediaDeviceManager().setDeviceState(deviceId, "Shutdown");
                        ContentResolverHelper.updateDeviceStatus(getContentResolver(), deviceId, "Off", "shutdown");
                    }
                }
                wakeLockHolder.updateLocks();
                break;
            case 112:
                startMonitoring();
                break;
            case 116:
                startMonitoring();
                break;
            case DevicePairing.CMD_STATUS_CHANGED:
                updateForegroundNotification(false);
                break;
            case DevicePairing.CMD_REFRESH_DEVICE: {
                String csRequestedDeviceId = bundle.getString("DATA");
                if (getMediaDeviceManager() != null) {
                    MediaDevice tvDevice = getMediaDeviceManager().getDevice(csRequestedDeviceId);
                    if (tvDevice != null) {
                        tvDevice.refresh();
                    }
                }
                break;
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    private void logMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        NumberFormat formatter = new DecimalFormat("0.00");
        double freeSpace = memoryInfo.availMem / 1.6777229E07;
        double freePercent = (double) memoryInfo.availMem / memoryInfo.totalMem * 100D;
        Logger2.infoForced("VLService", "Free memory " + formatter.format(freeSpace)
                + "MB, percent available: " + formatter.format(freePercent) + "%", true);
    }

    private void startForegroundNotification() {
        final Intent notificationIntent = new Intent(this, LoadFromNotificationActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        final Notification notification;
        final int iconId = R.drawable.notification_bar_icon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this, "unknownChannel")
                    .setContentTitle(getString(R.string.notification_vl_title))
                    .setContentText("")
                    .setSmallIcon(iconId)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle(getString(R.string.notification_vl_title))
                    .setContentText("")
                    .setSmallIcon(iconId)
                    .setContentIntent(pendingIntent)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setSound(null, null)
                    .build();
        }
        final int NOTIFICATION_ID = 555;
        startForeground(NOTIFICATION_ID, notification);
        Logger2.debug("VLService", "quickStartForeground");
    }

    private synchronized void registerAllReceivers() {
        registerScreenReceiver();
        registerNetworkReceiver();
        Logger2.info("VLService", "ALL RECEIVERS REGISTERED!");
        receiversRegistered = true;
    }

    private void registerScreenReceiver() {
        unregisterScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    private void registerNetworkReceiver() {
        unregisterNetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.SCAN_RESULTS");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        ContextCompat.registerReceiver(this, networkReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public static void restartService() {
        if (instance != null) {
            instance.stopService(new Intent(instance, VLService.class));
            instance.startService(new Intent(instance, VLService.class));
        } else {
            Logger2.info("VLService", "No Instance, can't restart");
        }
    }

    public static void restartIfDead(Context context) {
        if (VLService.getInstance() == null) {
            if (SettingsHelper.isServiceEnabled() && SplashActivity.isCompleted()) {
                Logger2.wtf("VLService", "Zed is dead, restarting");

                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setUserId(UserSession.getInstance().getUser().uid);
                crashlytics.log("Zed is dead, restarting");
                ServiceManager.startServiceWhenReady(context, false);
                EventBus.getInstance().post(EventFactory.create("CrashDetected", true));
            }
        }
    }

    public static boolean hasActivationToken() {
        return UserSession.getInstance().getActivationToken() != null
                && UserSession.getInstance().getActivationToken().length() > 0;
    }

    public static boolean isMainDevice() {
        String activationToken = UserSession.getInstance().getActivationToken();
        if (activationToken != null) {
            String mainDevice = Consts.mainDeviceToken;
            if (mainDevice == null || !mainDevice.equals(activationToken)) {
                return false;
            }
        }
        return true;

    }

    private void addToHomeNetwork() {
        Logger2.info("VLService", "Adding to Home network list:" + NetworkManager.getInstance().getCurrentSsid());

        if (NetworkManager.getInstance().addCurrentNetworkToHome()) {
            NetworkManager.getInstance().updateWifiStateMachine(true);
        }
    }

    private void updateForegroundNotification(boolean forceUpdate) {
        Notification notification = null;
        PendingIntent pendingIntent;
        String text;
        String channelKey;
        int visibility;

        final Intent notificationIntent = new Intent(this, LoadFromNotificationActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        visibility = EligibilityManager.getInstance().isVisibleOnLockScreen() ? Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_SECRET;
        text = EligibilityManager.getInstance().getNotificationText();
        Logger2.debug("VLService", "Last Notification Text: " + lastNotificationText + ", Current Text To Present: " + text);

        if (!forceUpdate && lastNotificationText.equals(text)) {
            Logger2.debug("VLService", "No change in text for notification, ignore");
            return;
        }
        lastNotificationText = text;

        if (EligibilityManager.getInstance().getState().equals(EligibilityStates.ELIGIBLE)) {
            channelKey = "default";
        } else {
            channelKey = "errorChannel";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = buildNotification(visibility, pendingIntent, channelKey, text);
        } else {
            try {
                notification = new Notification.Builder(this)
                        .setContentTitle(getString(R.string.notification_vl_title))
                        .setContentText(text)
                        .setSmallIcon(EligibilityManager.getInstance().getIconResource())
                        .setContentIntent(pendingIntent)
                        .setVisibility(visibility)
                        .setSound(null, null)
                        .build();
            } catch (Exception e) {
            }
        }

        if (notification != null) {
            startForeground(555, notification);
            Logger2.debug("VLService", "startForeground");
        } else {
            Logger2.warn("VLService", "No notification, can't startForeground");

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            try {
                crashlytics.setUserId(UserSession.getInstance().getUser().uid);
            }
            catch (Exception e){}
            crashlytics.log("No notification, can't startForeground");
            crashlytics.recordException(new Throwable());
        }
    }

    private void startMonitoring() {
        Logger2.debug("VLService", "Start Monitoring connected devices");
        if (Consts.isLogFlagEnabled(Consts.LogFlag.LOG_ZAPPING) && getMediaDeviceManager() != null) {
            getMediaDeviceManager().monitorDevices(getMediaDeviceManager().getConnectedDevices());
        }
    }

    private void stopAll() {
        stopMonitoring();
        unregisterAllReceivers();
        if (tvTracker != null) {
            tvTracker.stop();
        }
    }

    public synchronized void stopMonitoring() {
        Logger2.debug("VLService", "Stopping Periodic Scanner");
        if (periodicScanner != null) {
            periodicScanner.stop();
        }
        Logger2.debug("VLService", "Stopping TV Tracking");
        if (getMediaDeviceManager() != null) {
            getMediaDeviceManager().stopTvTracking();
        }
        if (tvTracking != null) {
            tvTracking.stop();
        }
        if (getMediaDeviceManager() != null) {
            getMediaDeviceManager().release();
        }
    }

    public void stopWithMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        stopSelf();
    }

    public MediaDeviceManager getMediaDeviceManager() {
        return mediaDeviceManager;
    }

    public NtpTimeTracker getMonitor() {
        return monitor;
    }

    public void createNotificationChannels(Context ctx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel eligibleChannel = new NotificationChannel("default",
                "Eligible", NotificationManager.IMPORTANCE_LOW);
        eligibleChannel.setShowBadge(false);
        eligibleChannel.setDescription("Eligible for points");
        eligibleChannel.setSound(null, null);
        notificationManager.createNotificationChannel(eligibleChannel);

        NotificationChannel errorChannel = new NotificationChannel("errorChannel",
                "Not Eligible", NotificationManager.IMPORTANCE_HIGH);
        errorChannel.setSound(null, null);
        errorChannel.setDescription("Eligibility problems");
        notificationManager.createNotificationChannel(errorChannel);

        NotificationChannel unknownChannel = new NotificationChannel("unknownChannel",
                "Unknown Eligibility Status", NotificationManager.IMPORTANCE_LOW);
        unknownChannel.setShowBadge(false);
        unknownChannel.setDescription("Unknown status");
        unknownChannel.setSound(null, null);
        notificationManager.createNotificationChannel(unknownChannel);
    }

    @Override
    public synchronized void onCreate() {
        Logger2.info("VLService", "*** SERVICE OnCreate ***");
        instance = this;
        firstStart = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(this);
        }

        startForegroundNotification();
        Logger2.flushLogs();

        UserSession.init(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler());
        updateForegroundNotification(true);

        if (UserSession.getInstance().isDeactivated()) {
            Logger2.debug("VLService", "Device is deactivated, stop service");
            instance.stopService(new Intent(instance, VLService.class));
        } else if (!FraudDetector.hasFraudSignal()) {
            StartupTasks.run();
            VlZoneManager.getInstance();
            ContextCompat.registerReceiver(this, messageReceiver, new IntentFilter("com.dorviria.service.REQUEST"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, messageReceiver, new IntentFilter("com.dorviria.service.RESPONSE"), ContextCompat.RECEIVER_NOT_EXPORTED);

            updateDataIfNeeded();
            EventBus.getInstance();

            installedAppTracking = new InstalledApplicationTracking();
            if (Consts.isLogFlagEnabled(Consts.LogFlag.LOG_INSTALLED_APPS)) {
                installedAppTracking.syncApplications();
            }

            installedAppTracking.registerReceiver(this);

            //Application event triggered services:
            appCore = new TaskHost();
            pairingWatcher = new SubscriptionClient(appCore);
            pairingWatcher.start(false);
            wakeLockHolder = new WakeLockManager(appCore);
            wakeLockHolder.start(false);
            networkWatcher = new WifiCheckTask(appCore);
            networkWatcher.start(false);
            deviceWatcher = new LocationBeatTask(appCore);
            deviceWatcher.start(false);
            sessionWatcher = new SessionWatcher(appCore);
            sessionWatcher.start(false);

            if (isMainDevice()) {
                Logger2.debug("VLService", "is Main device: True");
                periodicScanner = new MediaDeviceScanManager(appCore, this, wakeLockHolder);
                tvTracking = new TvStateTrackingTask(appCore);
                mediaDeviceManager = new MediaDeviceManager(this);
            }

            foregroundTracker = new ForegroundTracker(appCore);
            if (Consts.isLogFlagEnabled(Consts.LogFlag.LOG_FOREGROUND_ACTIVITIES)) {
                foregroundTracker.start(false);
            }

            NetworkManager.getInstance().setWifiStateListener(wakeLockHolder);
            NetworkManager.getInstance().setService(this);
            tvTracker = new UploadEventsTask(appCore);
            tvTracker.start(false);
            monitor = new NtpTimeTracker(appCore);
            monitor.start(true);
            appCore.attach(this);
            EventBus.getInstance().post(EventFactory.create("ServiceStart", true));
            AppHelper.fetchGaidAsync(this);

            FirebaseMessaging.getInstance().subscribeToTopic("refresh-data");

            Initializer.start();
            ConfigManager.load();

            FirebaseDbHandler.getInstance();

            NotificationCenter.getInstance().start();
            NotificationHelper.init(this);


            if(!UserSession.getInstance().getUser().uid.equals(""))
                VlZoneManager.getInstance().setUserId(UserSession.getInstance().getUser().uid);
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        Logger2.info("VLService", "*** DESTROYING SERVICE ***");
        Thread memoryThread = new Thread(this::logMemoryInfo);
        memoryThread.start();
        EventBus.getInstance().post(EventFactory.create("ServiceStop", true));

        stopAll();
        if (appCore != null) {
            appCore.detach();
        }

        try {
            DiscoveryManager.getInstance().onDestroy();
        } catch (Error e) {
        }

        try {
            unregisterReceiver(messageReceiver);
        } catch (Exception e) {
            Logger2.warn("VLService", "Error unregistering message receiver");
        }
        try {
            unregisterReceiver(installedAppTracking);
        } catch (Exception e) {
            Logger2.warn("VLService", "Error Installed app receiver");
        }
        instance = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (FraudDetector.hasFraudSignal()) {
            return Service.START_STICKY;
        }

        Logger2.info("VLService", "*** SERVICE START COMMAND RECEIVED ***");

        startMonitoring();
        NetworkManager.getInstance().updateWifiStateMachine(firstStart);
        registerAllReceivers();

        firstStart = false;
        return Service.START_STICKY;
    }

    public synchronized void startScanner(boolean enableScanning) {
        Logger2.debug("VLService", "Starting Periodic Scanner");

        if (periodicScanner != null) {
            periodicScanner.start(enableScanning);
        }

        if (tvTracking != null) {
            tvTracking.start(enableScanning);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
