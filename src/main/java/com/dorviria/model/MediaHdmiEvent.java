package com.dorviria.model;

/**
 * The HDMI output state of a set-top box ("On": a screen shows it, "Off", "Unknown").
 */
public class MediaHdmiEvent extends MediaEvent {
    private final String state;

    public MediaHdmiEvent(String vendor, String deviceName, String deviceId, String deviceKey, String state,
                          long clientEventTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "MediaHdmiEvent{" + vendor + " " + deviceId + " hdmi=" + state + "}";
    }
}
