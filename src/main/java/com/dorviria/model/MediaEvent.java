package com.dorviria.model;

/**
 * What every event of a watched media device carries: which device (vendor, display name, id, key)
 * and when the device reported it.
 */
public abstract class MediaEvent extends BasicEvent {
    protected final String vendor;
    protected final String deviceName;
    protected final String deviceId;
    protected final String deviceKey;
    protected final long clientEventTime;

    protected MediaEvent(String vendor, String deviceName, String deviceId, String deviceKey, long clientEventTime) {
        this.vendor = vendor;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.deviceKey = deviceKey;
        this.clientEventTime = clientEventTime > 0 ? clientEventTime : System.currentTimeMillis();
    }

    public String getVendor() {
        return vendor;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public long getClientEventTime() {
        return clientEventTime;
    }
}
