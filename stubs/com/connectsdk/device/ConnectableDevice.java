// Stand-in for ConnectSDK's com.connectsdk.device.ConnectableDevice (ConnectSDK is not served; the app used a
// modified fork): a device found on the LAN with the services it is reached through. Its id is the UPnP UDN of the
// device (without "uuid:"), so that it stays the same across scans and restarts.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String id;
    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private final LinkedHashMap<String, DeviceService> services = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(ServiceDescription description) {
        this.id = description.getUUID();
        update(description);
    }

    public void update(ServiceDescription description) {
        this.ipAddress = description.getIpAddress();
        if (description.getFriendlyName() != null) {
            this.friendlyName = description.getFriendlyName();
        }
        if (description.getModelName() != null) {
            this.modelName = description.getModelName();
        }
        if (description.getModelNumber() != null) {
            this.modelNumber = description.getModelNumber();
        }
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public synchronized void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        for (DeviceService service : services.values()) {
            service.getServiceDescription().setIpAddress(ipAddress);
        }
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public synchronized Collection<DeviceService> getServices() {
        return new ArrayList<>(services.values());
    }

    public synchronized DeviceService getServiceByName(String serviceId) {
        return services.get(serviceId);
    }

    public synchronized void addService(DeviceService service) {
        services.put(service.getServiceName(), service);
        service.setDevice(this);
    }

    public synchronized boolean hasCapability(String capability) {
        for (DeviceService service : services.values()) {
            if (service.hasCapability(capability)) {
                return true;
            }
        }
        return false;
    }

    public synchronized <T> T getCapability(Class<T> controllerClass) {
        for (DeviceService service : services.values()) {
            T api = service.getAPI(controllerClass);
            if (api != null) {
                return api;
            }
        }
        return null;
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        for (DeviceService service : getServices()) {
            service.setPairingType(pairingType != null ? pairingType : DeviceService.PairingType.FIRST_SCREEN);
        }
    }

    public void connect() {
        for (DeviceService service : getServices()) {
            if (!service.isConnected()) {
                service.connect();
            }
        }
    }

    public void disconnect() {
        for (DeviceService service : getServices()) {
            service.disconnect();
        }
    }

    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : getServices()) {
            service.sendPairingKey(pairingKey);
        }
    }

    public boolean isConnected() {
        for (DeviceService service : getServices()) {
            if (service.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void onServiceReady(DeviceService service) {
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceReady(this);
        }
        List<String> added = new ArrayList<>(service.getCapabilities());
        for (ConnectableDeviceListener listener : listeners) {
            listener.onCapabilityUpdated(this, added, Collections.<String>emptyList());
        }
    }

    public void onPairingRequired(DeviceService service, DeviceService.PairingType pairingType) {
        for (ConnectableDeviceListener listener : listeners) {
            listener.onPairingRequired(this, service, pairingType);
        }
    }

    public void onServiceDisconnected(DeviceService service) {
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceDisconnected(this);
        }
    }

    public void onConnectionFailed(DeviceService service, ServiceCommandError error) {
        for (ConnectableDeviceListener listener : listeners) {
            listener.onConnectionFailed(this, error);
        }
    }

    @Override
    public String toString() {
        return "ConnectableDevice{id=" + id + ", ip=" + ipAddress + ", name=" + friendlyName + ", model=" + modelName
                + " " + modelNumber + ", services=" + services.keySet() + "}";
    }
}
