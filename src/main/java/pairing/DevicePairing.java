package pairing;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import app.heartbeat.NetworkUpdater;
import app.support.Logger2;
import app.support.NotificationHelper;
import com.dorviria.service.NetworkManager;
import data.ContentResolverHelper;

/**
 * Pairing and discovery requests to the service ({@code com.dorviria.service.REQUEST} broadcasts with the
 * COMMAND codes VLService handles) and the pairing result to the pairing screen ({@code ...RESPONSE}).
 */
public class DevicePairing {
    private static final String TAG = "DevicePairing";

    public static final String ACTION_REQUEST = "com.dorviria.service.REQUEST";
    public static final String ACTION_RESPONSE = "com.dorviria.service.RESPONSE";
    public static final String ACTION_DASHBOARD_STATUS = "DASHBOARD_STATUS";

    public static final String EXTRA_COMMAND = "COMMAND";
    public static final String EXTRA_DEVICE_ID = "DEVICE_ID";
    public static final String EXTRA_STRING = "STRING";
    public static final String EXTRA_BOOLEAN = "BOOLEAN";
    public static final String EXTRA_DATA = "DATA";

    public static final int CMD_SEND_PIN = 101;
    public static final int CMD_SCAN = 102;
    public static final int CMD_SHOW_PIN = 103;
    public static final int CMD_SAVE_DEVICE = 104;
    public static final int CMD_REFRESH_DEVICE = 106;
    public static final int CMD_SHUTDOWN_DEVICES = 113;
    public static final int CMD_CONNECT_DEVICE = 115;
    public static final int CMD_STATUS_CHANGED = 117;
    public static final int CMD_PAIRING_RESULT = 201;
    public static final int CMD_RESET_DISCOVERY = 202;
    public static final int CMD_DEVICE_CONNECTED = 205;

    private DevicePairing() {
    }

    private static Intent command(Context context, String action, int command) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, command);
        return intent;
    }

    private static boolean noContext(Context context, String what) {
        if (context == null) {
            Logger2.warn(TAG, "No context, can't " + what);
            return true;
        }
        return false;
    }

    private static void request(Context context, int command, String deviceId, String data) {
        if (noContext(context, "send command " + command)) {
            return;
        }
        Intent intent = command(context, ACTION_REQUEST, command);
        if (deviceId != null) {
            intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        }
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        context.sendBroadcast(intent);
    }

    /** Tells the pairing screen whether the device accepted the PIN (error null: the PIN was wrong). */
    public static void sendPairingResult(Context context, String deviceId, boolean accepted, String error) {
        if (noContext(context, "send pairing result")) {
            return;
        }
        Intent intent = command(context, ACTION_RESPONSE, CMD_PAIRING_RESULT);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_BOOLEAN, accepted);
        intent.putExtra(EXTRA_STRING, error);
        context.sendBroadcast(intent);
    }

    /** Sends the PIN the member typed to the device. */
    public static void sendPin(Context context, String deviceId, String pin) {
        if (noContext(context, "send pin")) {
            return;
        }
        Intent intent = command(context, ACTION_REQUEST, CMD_SEND_PIN);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_STRING, pin);
        context.sendBroadcast(intent);
    }

    /** Asks the device to show its PIN on screen. */
    public static void requestPin(Context context, String deviceId) {
        request(context, CMD_SHOW_PIN, deviceId, null);
    }

    /** Keeps the accepted PIN as the device's pairing key (a later refusal of it brings the pair notification again). */
    public static void savePin(Context context, String deviceId, String pin) {
        NotificationHelper.clearPendingNotified(deviceId);
        if (noContext(context, "save pin")) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        String name = ContentResolverHelper.getDeviceValue(cr, deviceId, "device_name");
        ContentResolverHelper.savePairedDevice(cr, deviceId, name, pin);
    }

    /** Asks the service to store the device's metadata (vendor, class, host, port) with its pairing key. */
    public static void saveDevice(Context context, String deviceId) {
        if (noContext(context, "save device")) {
            return;
        }
        String key = ContentResolverHelper.getDeviceValue(context.getContentResolver(), deviceId, "pairing_key");
        Intent intent = command(context, ACTION_REQUEST, CMD_SAVE_DEVICE);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_STRING, key == null ? "" : key);
        context.sendBroadcast(intent);
    }

    /** After pairing: the service starts talking to the device. */
    public static void connectDevice(Context context, String deviceId) {
        request(context, CMD_CONNECT_DEVICE, null, deviceId);
    }

    /** The member accepted the app on the TV's screen: the service connects to the device again. */
    public static void authorizeDevice(Context context, String deviceId) {
        request(context, CMD_REFRESH_DEVICE, null, deviceId);
    }

    /** A device got paired: the current network is the home network and the screens learn of the new device. */
    public static void updatePairingState(Context context) {
        request(context, CMD_DEVICE_CONNECTED, null, null);
    }

    public static void startScan(Context context, boolean fullScan) {
        if (noContext(context, "start scan")) {
            return;
        }
        Intent intent = command(context, ACTION_REQUEST, CMD_SCAN);
        intent.putExtra(EXTRA_BOOLEAN, fullScan);
        context.sendBroadcast(intent);
    }

    /** The member scans from here: this network is home, discovery starts over (see handleNetworkChange). */
    public static void resetDiscovery(Context context) {
        request(context, CMD_RESET_DISCOVERY, null, null);
    }

    /** Marks every managed device off, so that the next scan finds them again. */
    public static void clearDiscoveredDevices(Context context) {
        request(context, CMD_SHUTDOWN_DEVICES, null, null);
    }

    /** In the service, on a discovery reset: forget what was read on the former network. */
    public static void handleNetworkChange(Context context) {
        NetworkUpdater.getInstance().refresh(true);
        if (context != null) {
            ContentResolver cr = context.getContentResolver();
            for (String key : ContentResolverHelper.getKeys(cr)) {
                ContentResolverHelper.remove(cr, key);
            }
        }
    }

    /** The service's notification and the main screen show the current status. */
    public static void refreshStatus(Context context) {
        request(context, CMD_STATUS_CHANGED, null, null);
    }

    /** The dashboard fragments show the current status. */
    public static void publishStatus(Context context) {
        if (noContext(context, "publish status")) {
            return;
        }
        Intent intent = new Intent(ACTION_DASHBOARD_STATUS);
        intent.setPackage(context.getPackageName());
        intent.putExtra("WIFI_STATE", NetworkManager.getInstance().getWifiState().name());
        context.sendBroadcast(intent);
    }

    public static void refresh(Context context) {
        refreshStatus(context);
        publishStatus(context);
    }

    /** Asks each device (or the given one) for its current channel, which the service then logs. */
    public static void logCurrentChannel(Context context, String deviceId) {
        if (noContext(context, "log current channel")) {
            return;
        }
        List<String> ids = deviceId != null ? Collections.singletonList(deviceId)
                : ContentResolverHelper.getPairedDeviceIds(context.getContentResolver());
        for (String id : ids) {
            request(context, CMD_REFRESH_DEVICE, null, id);
        }
    }

    /**
     * The device wants a PIN: the member is asked for it (screen or notification).
     * @param retry the last PIN was refused; the pairing screen is told so with the error
     */
    public static void requestPinCode(Context context, String deviceId, boolean retry, String error) {
        if (noContext(context, "request pin code")) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        ContentResolverHelper.updateDeviceStatus(cr, deviceId, "Err", "Pending Pairing");
        if (retry) {
            sendPairingResult(context, deviceId, false, error);
        }
        String name = ContentResolverHelper.getDeviceValue(cr, deviceId, "device_name");
        NotificationHelper.showPairRequest(context, deviceId, name != null ? name : deviceId);
    }

    public static void onAllDevicesRemoved(Context context) {
        Logger2.info(TAG, "All media devices removed");
        refresh(context);
    }
}
