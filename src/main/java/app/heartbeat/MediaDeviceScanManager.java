package app.heartbeat;

import android.os.SystemClock;

import app.support.Logger2;

import com.dorviria.mediadevice.MediaDeviceManager;
import com.dorviria.provider.ViewerUris;
import com.dorviria.service.VLService;
import com.dorviria.tvconnector.devices.MediaDevice;
import com.dorviria.tvconnector.devices.MediaDeviceFactoryScanner;
import com.dorviria.tvconnector.devices.ScanListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import connectsdk.ConnectSdkWrapper;
import data.ContentResolverHelper;

/**
 * Scans the LAN for media devices (MediaDeviceFactoryScanner runs the scanners of the user's zone) and hands
 * what it finds to the service's media device manager. The periodic scan only runs the scanners of the kinds of
 * devices that are paired (all of them while none is); a full scan runs all.
 */
public class MediaDeviceScanManager extends PeriodicTask implements ScanListener {
    private final String tag = "MediaDeviceScanManager";
    private static final long MIN_SCAN_INTERVAL_MS = 5 * 60 * 1000;

    private final VLService service;
    private final WakeLockManager wakeLockManager;
    private boolean connectSdkInitialized = false;
    private long lastScanTime = 0;

    public MediaDeviceScanManager(TaskHost taskHost, VLService service, WakeLockManager wakeLockManager) {
        super(taskHost);
        this.service = service;
        this.wakeLockManager = wakeLockManager;
    }

    @Override
    public void onTick() {
        runScan(false);
    }

    @Override
    protected long getTickIntervalMs() {
        return 15 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return tag;
    }

    /**
     * ConnectSDK reports its webOS TVs to the media device manager, which the service creates after this task.
     */
    private synchronized void initConnectSdk() {
        if (connectSdkInitialized) {
            return;
        }
        MediaDeviceManager manager = service.getMediaDeviceManager();
        if (manager == null) {
            return;
        }
        ConnectSdkWrapper.getInstance().init(service, manager);
        connectSdkInitialized = true;
    }

    /**
     * @param force scan even if the last scan was less than 5 minutes ago
     */
    public void runScan(boolean force) {
        synchronized (this) {
            if (!force && lastScanTime != 0 && SystemClock.elapsedRealtime() - lastScanTime < MIN_SCAN_INTERVAL_MS) {
                Logger2.debug(tag, "Last scan too recent, skipping");
                return;
            }
        }
        String[] scanners = MediaDeviceFactoryScanner.getScannerClassNames();
        if (scanners == null) {
            Logger2.info(tag, "No scanners for this zone");
            return;
        }
        Set<String> pairedClasses = new HashSet<>();
        for (String id : ContentResolverHelper.getPairedDeviceIds(service.getContentResolver())) {
            String deviceClass = ContentResolverHelper.getDeviceValue(service.getContentResolver(), id,
                    ViewerUris.PairedDevicesColumns.DEVICE_CLASS);
            if (deviceClass != null) {
                pairedClasses.add(deviceClass);
            }
        }
        ArrayList<String> disabled = null;
        if (!pairedClasses.isEmpty()) {
            disabled = new ArrayList<>();
            for (String scanner : scanners) {
                if (!pairedClasses.contains(MediaDeviceFactoryScanner.mapToDeviceName(scanner))) {
                    disabled.add(scanner);
                }
            }
        }
        scan(disabled);
    }

    public void runFullScan() {
        if (MediaDeviceFactoryScanner.getScannerClassNames() == null) {
            Logger2.info(tag, "No scanners for this zone");
            return;
        }
        scan(null);
    }

    /**
     * Forgets when the last scan ran, so that the next periodic scan runs at once.
     */
    public synchronized void reset() {
        lastScanTime = 0;
    }

    private void scan(ArrayList<String> disabledScanners) {
        initConnectSdk();
        synchronized (this) {
            lastScanTime = SystemClock.elapsedRealtime();
        }
        Logger2.info(tag, disabledScanners == null ? "Full scan" : "Scan, skipping " + disabledScanners);
        wakeLockManager.acquireLock();
        boolean started = false;
        try {
            started = MediaDeviceFactoryScanner.scanForDevices(this, disabledScanners);
        } finally {
            if (!started) {
                wakeLockManager.releaseLock();
            }
        }
    }

    @Override
    public void onDeviceFound(MediaDevice found) {
        MediaDeviceManager manager = service.getMediaDeviceManager();
        if (manager != null) {
            manager.processDeviceFound(found);
        } else {
            Logger2.info(tag, "No media device manager, ignoring " + found.getDeviceKey());
        }
    }

    @Override
    public void onScanFinished() {
        Logger2.info(tag, "Scan finished");
        wakeLockManager.releaseLock();
    }
}
