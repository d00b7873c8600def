package com.dorviria.model;

/**
 * The volume of a watched TV.
 */
public class MediaVolumeEvent extends MediaEvent {
    private final boolean muted;
    private final int level;
    private final int minLevel;
    private final int maxLevel;

    public MediaVolumeEvent(String vendor, String deviceName, String deviceId, String deviceKey, boolean muted,
                            int level, int minLevel, int maxLevel, long clientEventTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.muted = muted;
        this.level = level;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    @Override
    public String toString() {
        return "MediaVolumeEvent{" + vendor + " " + deviceId + " level=" + level + " [" + minLevel + "," + maxLevel + "]" + (muted ? " muted" : "") + "}";
    }
}
