package com.dorviria.model;

/**
 * The current state of one watched media device: what {@code MediaDevice.getDeviceState()} reports.
 */
public class MediaDeviceState extends BasicEvent {
    private final String vendor;
    private final String deviceId;
    private final String host;
    private final String state;
    private final String source;
    private final String channel;

    public MediaDeviceState(String vendor, String deviceId, String host, String state, String source, String channel) {
        this.vendor = vendor;
        this.deviceId = deviceId;
        this.host = host;
        this.state = state;
        this.source = source;
        this.channel = channel;
    }

    public String getVendor() {
        return vendor;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHost() {
        return host;
    }

    public String getState() {
        return state;
    }

    public String getSource() {
        return source;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "MediaDeviceState{" + vendor + " " + deviceId + "@" + host + " state=" + state + " source=" + source + " channel=" + channel + "}";
    }
}
