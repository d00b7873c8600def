package com.dorviria.mediadevice;

import android.content.ContentResolver;
import android.content.Context;
import android.os.SystemClock;

import app.support.Logger2;

import com.dorviria.Consts;
import com.dorviria.app.AppHelper;
import com.dorviria.model.BasicEvent;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.model.MediaSourceChangeEvent;
import com.dorviria.provider.ViewerUris;
import com.dorviria.service.EligibilityManager;
import com.dorviria.tvconnector.devices.MediaDevice;
import com.dorviria.tvconnector.devices.impl.DeviceVizioTv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import connectsdk.Command;
import connectsdk.ConnectSdkWrapper;
import data.ContentResolverHelper;
import events.EventBus;
import pairing.DevicePairing;

/**
 * The service's media device manager (also what ConnectSdkWrapper reports webOS TVs to): it keeps the devices found
 * by the scans (serialised as {@code <key>.device} files, as AppHelper reads them, and as rows of the paired devices
 * table), watches the paired ones, records what they report as events and keeps their status in the provider.
 */
public class MediaDeviceManager {
    private static final String TAG = "MediaDevice2";

    private final Context context;
    private final HashMap<String, MediaDevice> devices = new HashMap<>();
    private final Object lock = new Object();
    private Command statusCallback;
    private long lastConnectionCheck = 0;

    public MediaDeviceManager(Context context) {
        this.context = context;
    }

    /**
     * Receives what one watched device reports.
     */
    private class DeviceListener implements MediaDevice.ResultListener {
        private final String deviceId;

        DeviceListener(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void onPairError(String reason) {
            // the stored pairing key was refused: the member is asked for a new PIN
            Logger2.info(TAG, deviceId + " pairing failed:" + reason);
            DevicePairing.requestPinCode(context, deviceId, false, null);
        }

        @Override
        public void onDeviceError(Exception e) {
            Logger2.info(TAG, deviceId + " error:" + e.getMessage());
            reportStatus(false, deviceId);
        }

        @Override
        public void onEvent(BasicEvent event) {
            handleEvent(deviceId, event);
        }

        @Override
        public void onPairOk() {
            Logger2.info(TAG, deviceId + " paired");
            MediaDevice device = getDevice(deviceId);
            if (device != null) {
                device.refresh();
            }
        }

        @Override
        public void onAuthorizationError(int exitCode) {
            Logger2.info(TAG, deviceId + " authorization error:" + exitCode);
            ContentResolverHelper.updateDeviceStatus(getContentResolver(), deviceId, "Err", "Authorization error " + exitCode);
        }
    }

    private ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    private void reportStatus(boolean isOn, String deviceId) {
        Command callback;
        synchronized (lock) {
            callback = statusCallback;
        }
        if (callback != null && callback.enabled) {
            callback.run(isOn, deviceId);
        }
    }

    private void handleEvent(String deviceId, BasicEvent event) {
        if (!(event instanceof MediaEvent)) {
            // MediaDevice.probeAsync: the device answered
            reportStatus(true, deviceId);
            return;
        }
        Logger2.info(TAG, "Event from " + deviceId + ": " + event);
        ContentResolver cr = getContentResolver();
        if (event instanceof MediaPowerChangeEvent) {
            MediaPowerChangeEvent power = (MediaPowerChangeEvent) event;
            String reason = power.getReason() != null ? power.getReason() : power.getState();
            ContentResolverHelper.updateDeviceStatus(cr, deviceId, power.isOn() ? "On" : "Off", reason);
            EligibilityManager.getInstance().onPowerChanged(power);
        } else if (event instanceof MediaChannelChangeEvent) {
            MediaChannelChangeEvent channel = (MediaChannelChangeEvent) event;
            if (!ContentResolverHelper.isDeviceOn(cr, deviceId)) {
                ContentResolverHelper.updateDeviceStatus(cr, deviceId, "On", "Channel");
            }
            ContentResolverHelper.putDeviceValue(cr, deviceId, "Ch", "Channel: " + channel.getChannel());
            EligibilityManager.getInstance().onChannelChanged(channel);
        } else if (event instanceof MediaSourceChangeEvent) {
            ContentResolverHelper.putDeviceValue(cr, deviceId, "Input", ((MediaSourceChangeEvent) event).getSource());
        }
        EventBus.getInstance().post(event);
    }

    public MediaDevice getDevice(String id) {
        if (id == null) {
            return null;
        }
        synchronized (lock) {
            MediaDevice device = devices.get(id);
            if (device != null) {
                return device;
            }
        }
        return AppHelper.getInstance().getDevice(context, id);
    }

    /**
     * @return the keys of the devices being watched
     */
    public Set<String> getDeviceIds() {
        synchronized (lock) {
            return new HashSet<>(devices.keySet());
        }
    }

    /**
     * @return the paired devices, as stored
     */
    public List<MediaDevice> getConnectedDevices() {
        List<MediaDevice> result = new ArrayList<>();
        for (String id : ContentResolverHelper.getPairedDeviceIds(getContentResolver())) {
            MediaDevice device = getDevice(id);
            if (device != null) {
                result.add(device);
            } else {
                Logger2.warn(TAG, "Paired device " + id + " is not stored");
            }
        }
        return result;
    }

    public void monitorDevices(List<MediaDevice> mediaDevices) {
        if (mediaDevices == null) {
            return;
        }
        for (MediaDevice device : mediaDevices) {
            monitorDevice(device);
        }
    }

    private void monitorDevice(MediaDevice device) {
        String key = device.getDeviceKey();
        if (!device.isSupported()) {
            Logger2.info(TAG, key + " (" + device.getVendor() + ") is not supported");
            ContentResolverHelper.updateDeviceStatus(getContentResolver(), key, "Err", "Not supported");
            return;
        }
        MediaDevice previous;
        synchronized (lock) {
            previous = devices.get(key);
            devices.put(key, device);
        }
        if (previous == device) {
            Logger2.debug(TAG, "Already watching " + key + ", refreshing");
            device.setListener(new DeviceListener(key));
            device.refresh();
            return;
        }
        if (previous != null) {
            previous.disconnect();
            previous.setListener(null);
        }
        Logger2.info(TAG, "Watching " + key + " " + device.getVendor() + " at " + device.getHost());
        device.setListener(new DeviceListener(key));
        device.connect();
        String pairingKey = ContentResolverHelper.getDeviceValue(getContentResolver(), key, ViewerUris.PairedDevicesColumns.PAIRING_KEY);
        if (pairingKey != null && pairingKey.length() > 0) {
            // a device paired with a PIN (LG NetCast) is paired again with it; the channel is read once it accepts
            try {
                device.pairUnsupported(pairingKey);
                return;
            } catch (RuntimeException e) {
                Logger2.debug(TAG, key + " does not pair:" + e.getMessage());
            }
        }
        device.refresh();
    }

    /**
     * The device's connection was lost (e.g. ConnectSDK's socket closed); it stays watched.
     */
    public void markDeviceDisconnected(String deviceId, String source) {
        Logger2.info(TAG, deviceId + " disconnected (" + source + ")");
        ContentResolverHelper.updateDeviceStatus(getContentResolver(), deviceId, "Off", "Disconnected (" + source + ")");
    }

    /**
     * The device was found off: the power change is recorded.
     */
    public void onDeviceOff(String deviceId, String reason) {
        MediaDevice device;
        synchronized (lock) {
            device = devices.get(deviceId);
        }
        if (device == null) {
            return;
        }
        handleEvent(deviceId, new MediaPowerChangeEvent(device.getVendor(), device.getDisplayName(), device.getUuid(),
                device.getDeviceKey(), "Off", System.currentTimeMillis(), reason));
    }

    /**
     * Records a state of the device that the phone decided (e.g. "Shutdown" when the phone shuts down).
     */
    public void setDeviceState(String deviceId, String state) {
        MediaDevice device;
        synchronized (lock) {
            device = devices.get(deviceId);
        }
        if (device == null) {
            return;
        }
        handleEvent(deviceId, new MediaPowerChangeEvent(device.getVendor(), device.getDisplayName(), device.getUuid(),
                device.getDeviceKey(), state, System.currentTimeMillis(), state));
    }

    /**
     * Stops watching the device (its connection is closed).
     */
    public void stopDevice(String deviceId) {
        MediaDevice device;
        synchronized (lock) {
            device = devices.remove(deviceId);
        }
        if (device != null) {
            Logger2.info(TAG, "Stop watching " + deviceId);
            device.disconnect();
            device.setListener(null);
        }
    }

    /**
     * Stops watching the device and deletes it from the store (its .device file and its row).
     */
    public void removeDevice(String deviceId) {
        stopDevice(deviceId);
        context.deleteFile(deviceId + ".device");
        AppHelper.getInstance().removeDeviceFromCache(deviceId);
        ContentResolverHelper.deleteDevice(getContentResolver(), deviceId);
        ConnectSdkWrapper.getInstance().removeDevice(deviceId);
        Logger2.info(TAG, "Removed " + deviceId);
    }

    public void stopTvTracking() {
        for (String id : getDeviceIds()) {
            stopDevice(id);
        }
    }

    public void release() {
        stopTvTracking();
        synchronized (lock) {
            statusCallback = null;
        }
    }

    public void setStatusCallback(Command callback) {
        synchronized (lock) {
            this.statusCallback = callback;
        }
    }

    /**
     * Checks which watched devices answer; the status callback gets (isOn, deviceId) for each.
     *
     * @param readChannel also read each device's current channel again
     */
    public void refreshStatus(boolean readChannel) {
        List<MediaDevice> watched;
        synchronized (lock) {
            watched = new ArrayList<>(devices.values());
        }
        for (MediaDevice device : watched) {
            device.probeAsync();
            if (readChannel) {
                device.refresh();
            }
        }
    }

    /**
     * Checks the connection to the watched devices (a Vizio TV is asked for its power state, which it reports as
     * a power event).
     *
     * @param force check even if the last check was less than a minute ago
     */
    public void checkConnection(boolean force) {
        synchronized (lock) {
            if (!force && SystemClock.elapsedRealtime() - lastConnectionCheck < 60 * 1000) {
                return;
            }
            lastConnectionCheck = SystemClock.elapsedRealtime();
        }
        List<MediaDevice> watched;
        synchronized (lock) {
            watched = new ArrayList<>(devices.values());
        }
        for (MediaDevice device : watched) {
            if (device instanceof DeviceVizioTv) {
                ((DeviceVizioTv) device).requestPowerState();
            } else {
                device.probeAsync();
            }
        }
    }

    /**
     * A scan (or ConnectSDK) found a device: it is stored, and watched when it is paired (a device that needs no
     * pairing counts as paired when found) and channel changes are logged (LOG_ZAPPING).
     */
    public void processDeviceFound(MediaDevice device) {
        if (device == null) {
            return;
        }
        String key = device.getDeviceKey();
        ContentResolver cr = getContentResolver();
        String pairingKey = ContentResolverHelper.getDeviceValue(cr, key, ViewerUris.PairedDevicesColumns.PAIRING_KEY);
        boolean known = ContentResolverHelper.savePairedDevice(cr, key, device.getVendor(), device.getClass().getName(),
                device.getFriendlyName(), pairingKey != null ? pairingKey : "", device.getHost(), device.getPort());
        Logger2.info(TAG, (known ? "Found again: " : "Found new: ") + key + " " + device.getVendor() + " at " + device.getHost());

        MediaDevice watched;
        synchronized (lock) {
            watched = devices.get(key);
        }
        if (watched == device) {
            return;
        }
        if (watched != null && watched.getHost() != null && watched.getHost().equals(device.getHost())
                && ContentResolverHelper.isDeviceOn(cr, key)) {
            // already watched at this address (a device found again after it went off is watched again)
            return;
        }
        AppHelper.getInstance().serializeDevice(context, device);
        // the stored copy, as read back, is the one watched (and the one AppHelper hands out): reading it back sets
        // up what a device needs (e.g. a Sky box's PVR helper)
        MediaDevice stored = AppHelper.getInstance().getDevice(context, key);
        if (stored == null) {
            stored = device;
        }

        boolean paired = ContentResolverHelper.getPairedDeviceIds(cr).contains(key);
        if (!paired && !stored.requiresPairing()) {
            ContentResolverHelper.markPaired(cr, key);
            paired = true;
        }
        if (paired && Consts.isLogFlagEnabled(Consts.LogFlag.LOG_ZAPPING)) {
            monitorDevice(stored);
        } else if (!paired) {
            Logger2.info(TAG, key + " waits for pairing");
            DevicePairing.requestPinCode(context, key, false, null);
        }
    }
}
