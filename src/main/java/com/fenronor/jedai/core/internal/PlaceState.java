package com.fenronor.jedai.core.internal;

/** The place side of a LocationHistoryService's state: a count and a timestamp, as NameBytes sets them. */
public class PlaceState {

    private int count;
    private long timestamp;

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "PlaceState{count=" + count + ", timestamp=" + timestamp + "}";
    }
}
