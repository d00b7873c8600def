package com.dorviria.model;

/**
 * An event the app records. EventBus stamps it with the time of the current time provider
 * and writes it, as JSON, to the events file.
 */
public class BasicEvent {
    protected String type;
    protected long time;
    protected String timeProvider;

    public BasicEvent() {
        this.type = getClass().getSimpleName();
    }

    public BasicEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public String getTimeProvider() {
        return timeProvider;
    }

    public void setTime(long time, String timeProvider) {
        this.time = time;
        this.timeProvider = timeProvider;
    }

    @Override
    public String toString() {
        return type + "@" + time;
    }
}
