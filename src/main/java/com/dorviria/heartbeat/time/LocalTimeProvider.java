package com.dorviria.heartbeat.time;

/** The device's own clock: the fallback when no time source answers. */
public class LocalTimeProvider extends NtpSnapshot {
    public LocalTimeProvider() {
        super("No");
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean sync(long timeForSync) {
        return true;
    }
}
