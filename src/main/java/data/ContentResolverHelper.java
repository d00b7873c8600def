package data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.dorviria.provider.ViewerUris.DeviceValuesColumns;
import com.dorviria.provider.ViewerUris.PairedDevicesColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.support.Logger2;

/**
 * Reads and writes the paired media devices and their values through the app's provider
 * ({@link com.dorviria.provider.ViewerProvider}).
 */
public class ContentResolverHelper {
    private static final String TAG = "ContentResolverHelper";
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final String BY_DEVICE = PairedDevicesColumns.DEVICE_ID + "=?";

    private ContentResolverHelper() {
    }

    public static void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }

    private static boolean exists(ContentResolver cr, String deviceId) {
        return getRowId(cr, deviceId) != -1;
    }

    private static boolean saveDevice(ContentResolver cr, String deviceId, ContentValues values) {
        values.put(PairedDevicesColumns.LAST_UPDATE, System.currentTimeMillis());
        if (exists(cr, deviceId)) {
            cr.update(PairedDevicesColumns.CONTENT_URI, values, BY_DEVICE, new String[]{deviceId});
            return true;
        }
        values.put(PairedDevicesColumns.DEVICE_ID, deviceId);
        cr.insert(PairedDevicesColumns.CONTENT_URI, values);
        return false;
    }

    /**
     * Keeps a device's metadata.
     * @return true when the device was already stored (and got updated), false when it was added
     */
    public static boolean savePairedDevice(ContentResolver cr, String deviceId, String vendor, String className,
                                           String friendlyName, String pairingKey, String host, int port) {
        ContentValues values = new ContentValues();
        values.put(PairedDevicesColumns.VENDOR, vendor);
        values.put(PairedDevicesColumns.DEVICE_CLASS, className);
        values.put(PairedDevicesColumns.DEVICE_NAME, friendlyName);
        values.put(PairedDevicesColumns.PAIRING_KEY, pairingKey);
        values.put(PairedDevicesColumns.HOST, host);
        values.put(PairedDevicesColumns.PORT, port);
        return saveDevice(cr, deviceId, values);
    }

    public static boolean savePairedDevice(ContentResolver cr, String deviceId, String deviceName, String pairingKey) {
        ContentValues values = new ContentValues();
        values.put(PairedDevicesColumns.DEVICE_NAME, deviceName);
        values.put(PairedDevicesColumns.PAIRING_KEY, pairingKey);
        return saveDevice(cr, deviceId, values);
    }

    public static void markPaired(ContentResolver cr, String deviceId) {
        ContentValues values = new ContentValues();
        values.put(PairedDevicesColumns.IS_PAIRED, 1);
        values.put(PairedDevicesColumns.LAST_UPDATE, System.currentTimeMillis());
        cr.update(PairedDevicesColumns.CONTENT_URI, values, BY_DEVICE, new String[]{deviceId});
    }

    public static void clearPairingState(ContentResolver cr, String deviceId) {
        ContentValues values = new ContentValues();
        values.put(PairedDevicesColumns.IS_PAIRED, 0);
        values.put(PairedDevicesColumns.PAIRING_KEY, "");
        values.put(PairedDevicesColumns.LAST_UPDATE, System.currentTimeMillis());
        cr.update(PairedDevicesColumns.CONTENT_URI, values, BY_DEVICE, new String[]{deviceId});
    }

    public static List<String> getPairedDeviceIds(ContentResolver cr) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = cr.query(PairedDevicesColumns.CONTENT_URI, new String[]{PairedDevicesColumns.DEVICE_ID},
                PairedDevicesColumns.IS_PAIRED + "=1", null, PairedDevicesColumns._ID)) {
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    private static String valueKey(String deviceId, String name) {
        return deviceId + "/" + name;
    }

    /**
     * A column of the device's row (device_name, host, status ...) or a value put with {@link #putDeviceValue}.
     */
    public static String getDeviceValue(ContentResolver cr, String deviceId, String name) {
        if (Arrays.asList(PairedDevicesColumns.ALL).contains(name)) {
            try (Cursor cursor = cr.query(PairedDevicesColumns.CONTENT_URI, new String[]{name}, BY_DEVICE,
                    new String[]{deviceId}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            return null;
        }
        try (Cursor cursor = cr.query(DeviceValuesColumns.CONTENT_URI, new String[]{DeviceValuesColumns.VALUE},
                DeviceValuesColumns.KEY + "=?", new String[]{valueKey(deviceId, name)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    public static void putDeviceValue(ContentResolver cr, String deviceId, String name, String value) {
        ContentValues values = new ContentValues();
        values.put(DeviceValuesColumns.KEY, valueKey(deviceId, name));
        values.put(DeviceValuesColumns.DEVICE_ID, deviceId);
        values.put(DeviceValuesColumns.NAME, name);
        values.put(DeviceValuesColumns.VALUE, value);
        cr.insert(DeviceValuesColumns.CONTENT_URI, values);
    }

    /** Keys of all the device values kept so far. */
    public static List<String> getKeys(ContentResolver cr) {
        List<String> keys = new ArrayList<>();
        try (Cursor cursor = cr.query(DeviceValuesColumns.CONTENT_URI, new String[]{DeviceValuesColumns.KEY},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                keys.add(cursor.getString(0));
            }
        }
        return keys;
    }

    public static void remove(ContentResolver cr, String key) {
        cr.delete(DeviceValuesColumns.CONTENT_URI, DeviceValuesColumns.KEY + "=?", new String[]{key});
    }

    public static int getRowId(ContentResolver cr, String deviceId) {
        if (deviceId == null) {
            return -1;
        }
        try (Cursor cursor = cr.query(PairedDevicesColumns.CONTENT_URI, new String[]{PairedDevicesColumns._ID},
                BY_DEVICE, new String[]{deviceId}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return -1;
    }

    /** The id the device's pairing notification is shown under (its row id), -1 when unknown. */
    public static int getNotificationId(ContentResolver cr, String deviceId) {
        return getRowId(cr, deviceId);
    }

    public static void deleteDevice(ContentResolver cr, String deviceId) {
        cr.delete(PairedDevicesColumns.CONTENT_URI, BY_DEVICE, new String[]{deviceId});
        cr.delete(DeviceValuesColumns.CONTENT_URI, DeviceValuesColumns.DEVICE_ID + "=?", new String[]{deviceId});
        Logger2.debug(TAG, "Deleted device " + deviceId);
    }

    private static int count(ContentResolver cr, String selection, String[] args) {
        try (Cursor cursor = cr.query(PairedDevicesColumns.CONTENT_URI, new String[]{PairedDevicesColumns._ID},
                selection, args, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    public static boolean hasDevices(ContentResolver cr) {
        return count(cr, null, null) > 0;
    }

    public static boolean hasConnectedDevices(ContentResolver cr) {
        return count(cr, PairedDevicesColumns.IS_CONNECTED + "=1", null) > 0;
    }

    public static boolean isDeviceOn(ContentResolver cr, String deviceId) {
        return "On".equals(getDeviceValue(cr, deviceId, PairedDevicesColumns.STATUS));
    }

    public static int getTvCount(ContentResolver cr) {
        return count(cr, null, null);
    }

    public static boolean hasTvs(ContentResolver cr) {
        return getTvCount(cr) > 0;
    }

    public static boolean isTvConnected(ContentResolver cr) {
        return hasConnectedDevices(cr);
    }

    /**
     * @param status "On", "Off" or "Err"; a device counts as connected while it is "On"
     */
    public static void updateDeviceStatus(ContentResolver cr, String deviceId, String status, String message) {
        ContentValues values = new ContentValues();
        values.put(PairedDevicesColumns.STATUS, status);
        values.put(PairedDevicesColumns.STATUS_MESSAGE, message);
        values.put(PairedDevicesColumns.IS_CONNECTED, "On".equals(status) ? 1 : 0);
        values.put(PairedDevicesColumns.LAST_UPDATE, System.currentTimeMillis());
        int rows = cr.update(PairedDevicesColumns.CONTENT_URI, values, BY_DEVICE, new String[]{deviceId});
        Logger2.debug(TAG, "Status of " + deviceId + ": " + status + " (" + message + ")" + (rows == 0 ? " - unknown device" : ""));
    }

    /**
     * Data version 0 to 1: rows stored before the pairing and status columns were kept get them
     * (a device with a pairing key is paired, a device without a status is off).
     */
    public static void migrateData(ContentResolver cr) {
        ContentValues paired = new ContentValues();
        paired.put(PairedDevicesColumns.IS_PAIRED, 1);
        int pairedRows = cr.update(PairedDevicesColumns.CONTENT_URI, paired,
                PairedDevicesColumns.PAIRING_KEY + " IS NOT NULL AND " + PairedDevicesColumns.PAIRING_KEY + "<>''", null);
        ContentValues off = new ContentValues();
        off.put(PairedDevicesColumns.STATUS, "Off");
        off.put(PairedDevicesColumns.IS_CONNECTED, 0);
        int statusRows = cr.update(PairedDevicesColumns.CONTENT_URI, off, PairedDevicesColumns.STATUS + " IS NULL", null);
        Logger2.info(TAG, "Data migrated: " + pairedRows + " paired, " + statusRows + " status reset");
    }
}
