package com.dorviria.model;

import java.util.Vector;

/**
 * The channel list a watched TV holds.
 */
public class MediaChannelListEvent extends MediaEvent {
    private final String apiVersion;
    private final Vector<ChannelInfo> channels;

    public MediaChannelListEvent(String vendor, String deviceName, String deviceId, String deviceKey, String apiVersion,
                                 Vector<ChannelInfo> channels, long clientEventTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.apiVersion = apiVersion;
        this.channels = channels != null ? channels : new Vector<>();
    }

    public Vector<ChannelInfo> getChannels() {
        return channels;
    }

    @Override
    public String toString() {
        return "MediaChannelListEvent{" + vendor + " " + deviceId + " " + apiVersion + " channels=" + channels.size() + "}";
    }
}
