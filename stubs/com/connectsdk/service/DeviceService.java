// Stand-in for ConnectSDK's com.connectsdk.service.DeviceService (ConnectSDK is not served; the app used a modified
// fork): one protocol a ConnectableDevice is reached through. Subclasses connect, and report readiness, pairing
// requests, capabilities and disconnection to the device, which tells its listeners.
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }

    protected ServiceDescription serviceDescription;
    protected ConnectableDevice device;
    protected PairingType pairingType = PairingType.FIRST_SCREEN;
    protected final List<String> capabilities = new ArrayList<>();

    protected DeviceService(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public String getServiceName() {
        return serviceDescription.getServiceID();
    }

    public void setDevice(ConnectableDevice device) {
        this.device = device;
    }

    public void setPairingType(PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public List<String> getCapabilities() {
        return Collections.unmodifiableList(capabilities);
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    @SuppressWarnings("unchecked")
    public <T> T getAPI(Class<T> clazz) {
        return clazz.isInstance(this) ? (T) this : null;
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void sendPairingKey(String pairingKey);

    protected void reportReady() {
        if (device != null) {
            device.onServiceReady(this);
        }
    }

    protected void reportPairingRequired(PairingType type) {
        if (device != null) {
            device.onPairingRequired(this, type);
        }
    }

    protected void reportDisconnected() {
        if (device != null) {
            device.onServiceDisconnected(this);
        }
    }

    protected void reportConnectionFailed(ServiceCommandError error) {
        if (device != null) {
            device.onConnectionFailed(this, error);
        }
    }
}
