package com.dorviria.model;

/**
 * A watched TV switched its input (antenna, HDMI, AV ...) or its running app.
 */
public class MediaSourceChangeEvent extends MediaEvent {
    private final String source;
    private String lcn;
    private String inputType;
    private String inputPort;

    public MediaSourceChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String source,
                                  long clientEventTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.source = source;
    }

    public MediaSourceChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String source,
                                  String lcn, String inputType, String inputPort, long clientEventTime) {
        this(vendor, deviceName, deviceId, deviceKey, source, clientEventTime);
        this.lcn = lcn;
        this.inputType = inputType;
        this.inputPort = inputPort;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "MediaSourceChangeEvent{" + vendor + " " + deviceId + " source=" + source + "}";
    }
}
