package com.dorviria.model;

/**
 * A watched device was switched on or off (or its connection opened or closed).
 */
public class MediaPowerChangeEvent extends MediaEvent {
    private final String state;
    private final String reason;
    private final boolean connectionChange;

    public MediaPowerChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String state,
                                 long clientEventTime, String reason) {
        this(vendor, deviceName, deviceId, deviceKey, state, clientEventTime, reason, false);
    }

    /**
     * @param connectionChange true when the change is the connection to the device opening or closing
     */
    public MediaPowerChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String state,
                                 long clientEventTime, String reason, boolean connectionChange) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.state = state;
        this.reason = reason;
        this.connectionChange = connectionChange;
    }

    /**
     * @return "On", "Off" (or the state a caller set, e.g. "Shutdown")
     */
    public String getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public boolean isConnectionChange() {
        return connectionChange;
    }

    public boolean isOn() {
        return "On".equals(state);
    }

    @Override
    public String toString() {
        return "MediaPowerChangeEvent{" + vendor + " " + deviceId + " " + state + (reason != null ? " (" + reason + ")" : "") + "}";
    }
}
