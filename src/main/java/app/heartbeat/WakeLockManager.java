package app.heartbeat;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.SystemClock;

import com.dorviria.app.VLApplication;
import com.dorviria.service.NetworkManager;
import com.dorviria.service.VLService;

import app.support.Logger2;
import data.ContentResolverHelper;

/**
 * The service's locks: a CPU wake lock held while a heartbeat runs, and a Wi-Fi lock held while this
 * (main) device is on the home network with media devices to watch. Follows the Wi-Fi state changes.
 */
public class WakeLockManager extends PeriodicTask {
    private static final String TAG = "WakeLockManager";
    private static final long WAKE_LOCK_TIMEOUT_MS = 60 * 1000;

    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    private long lastWakeupTime = 0;

    public WakeLockManager(TaskHost taskHost) {
        super(taskHost);
    }

    private Context getContext() {
        Context context = getTaskHost().getService();
        return context != null ? context : VLApplication.getInstance();
    }

    public synchronized void acquireLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VL:heartbeat");
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS);
    }

    public synchronized void releaseLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public synchronized boolean isLockHeld() {
        return wakeLock != null && wakeLock.isHeld();
    }

    public synchronized void markWakeupTime() {
        lastWakeupTime = SystemClock.elapsedRealtime();
        Logger2.debug(TAG, "Wakeup at " + lastWakeupTime);
    }

    public synchronized long getLastWakeupTime() {
        return lastWakeupTime;
    }

    public synchronized boolean isWifiLockHeld() {
        return wifiLock != null && wifiLock.isHeld();
    }

    public synchronized void updateLocks() {
        NetworkManager.WIFI_STATE state = NetworkManager.getInstance().getWifiState();
        boolean onHome = state == NetworkManager.WIFI_STATE.WIFI_HOME || state == NetworkManager.WIFI_STATE.WIFI_HOME_NOT_SET;
        boolean needed = onHome && VLService.isMainDevice()
                && ContentResolverHelper.hasDevices(getContext().getContentResolver());
        if (needed && !isWifiLockHeld()) {
            if (wifiLock == null) {
                WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "VL:home");
                wifiLock.setReferenceCounted(false);
            }
            wifiLock.acquire();
            Logger2.info(TAG, "Wifi lock acquired");
        } else if (!needed && isWifiLockHeld()) {
            wifiLock.release();
            Logger2.info(TAG, "Wifi lock released");
        }
    }

    public void onWifiStateChanged(NetworkManager.WIFI_STATE state) {
        Logger2.debug(TAG, "Wifi state " + state);
        updateLocks();
    }

    @Override
    protected void onTick() {
        updateLocks();
    }

    @Override
    protected long getTickIntervalMs() {
        return 5 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    public synchronized void stop() {
        super.stop();
        releaseLock();
        if (isWifiLockHeld()) {
            wifiLock.release();
        }
    }
}
