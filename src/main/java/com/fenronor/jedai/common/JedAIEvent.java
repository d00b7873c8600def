package com.fenronor.jedai.common;

import com.fenronor.jedai.common.poi.Point;

/**
 * Base of the events the SDK hands to a {@link JedAIEventListener}: when it happened, where, and its type bit
 * (visit start/end 1/2, geofence 4/8, heartbeat 256, ...), which an {@link EventConfig} filters on.
 */
public class JedAIEvent {
    private final long mTimestamp;
    private final Point mLocation;
    private final long mEventType;

    public JedAIEvent(long timestamp, Point location, long eventType) {
        mTimestamp = timestamp;
        mLocation = location;
        mEventType = eventType;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public Point getLocation() {
        return mLocation;
    }

    public long getEventType() {
        return mEventType;
    }
}
