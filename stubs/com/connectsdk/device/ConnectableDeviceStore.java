// Stand-in for ConnectSDK's device store (com.connectsdk.device.ConnectableDeviceStore / DefaultConnectableDeviceStore;
// ConnectSDK is not served, the app used a modified fork): the devices seen before, with their services and the
// client keys they handed out, kept as JSON in the app's files directory.
package com.connectsdk.device;

import android.content.Context;
import android.util.Log;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class ConnectableDeviceStore {
    private static final String TAG = "ConnectableDeviceStore";
    public static final String FILE_NAME = "StoredDevices";

    private final File file;
    private final HashMap<String, ConnectableDevice> activeDevices = new HashMap<>();
    private JSONObject storedDevices;

    public ConnectableDeviceStore(Context context) {
        this.file = new File(context.getFilesDir(), FILE_NAME);
        this.storedDevices = load();
    }

    private JSONObject load() {
        if (!file.exists()) {
            return new JSONObject();
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Could not read " + file + ": " + e.getMessage());
            return new JSONObject();
        }
    }

    private void save() {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(storedDevices.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "Could not write " + file + ": " + e.getMessage());
        }
    }

    public synchronized void addDevice(ConnectableDevice device) {
        if (device == null || device.getServices().isEmpty()) {
            return;
        }
        activeDevices.put(device.getId(), device);
        try {
            JSONObject json = new JSONObject();
            json.put("id", device.getId());
            json.putOpt("ipAddress", device.getIpAddress());
            json.putOpt("friendlyName", device.getFriendlyName());
            json.putOpt("modelName", device.getModelName());
            json.putOpt("modelNumber", device.getModelNumber());
            JSONArray services = new JSONArray();
            for (DeviceService service : device.getServices()) {
                JSONObject serviceJson = new JSONObject();
                serviceJson.put("class", service.getClass().getName());
                serviceJson.put("description", service.getServiceDescription().toJSONObject());
                services.put(serviceJson);
            }
            json.put("services", services);
            storedDevices.put(device.getId(), json);
            save();
        } catch (JSONException e) {
            Log.w(TAG, "Could not store " + device.getId() + ": " + e.getMessage());
        }
    }

    public synchronized void removeDevice(ConnectableDevice device) {
        if (device == null) {
            return;
        }
        activeDevices.remove(device.getId());
        storedDevices.remove(device.getId());
        save();
    }

    /**
     * The device with this id: the one in use, or the stored one rebuilt with its services; null when unknown.
     */
    public synchronized ConnectableDevice getDevice(String id) {
        if (id == null) {
            return null;
        }
        ConnectableDevice device = activeDevices.get(id);
        if (device != null) {
            return device;
        }
        JSONObject json = storedDevices.optJSONObject(id);
        if (json == null) {
            return null;
        }
        JSONArray services = json.optJSONArray("services");
        if (services == null || services.length() == 0) {
            return null;
        }
        for (int i = 0; i < services.length(); i++) {
            JSONObject serviceJson = services.optJSONObject(i);
            if (serviceJson == null) {
                continue;
            }
            try {
                ServiceDescription description = ServiceDescription.fromJSONObject(serviceJson.getJSONObject("description"));
                if (device == null) {
                    device = new ConnectableDevice(description);
                }
                DeviceService service = (DeviceService) Class.forName(serviceJson.getString("class"))
                        .getConstructor(ServiceDescription.class).newInstance(description);
                device.addService(service);
            } catch (Exception e) {
                Log.w(TAG, "Could not restore a service of " + id + ": " + e);
            }
        }
        if (device != null) {
            activeDevices.put(id, device);
        }
        return device;
    }
}
