package com.dorviria.heartbeat.time;

import android.os.SystemClock;

/**
 * A time source and the time it gave at its last sync, carried forward on the monotonic clock
 * (so a change of the device's wall clock does not move it). Before any sync it gives the device's clock.
 * {@link #getProvider()} names the source the time comes from; "No" means the device's own clock.
 */
public class NtpSnapshot {
    private final String name;
    private long timeAtSync = 0;
    private long elapsedAtSync = 0;
    private boolean synced = false;

    public NtpSnapshot(String name) {
        this.name = name;
    }

    /** A frozen copy of the source's state. */
    public NtpSnapshot(NtpSnapshot source) {
        synchronized (source) {
            this.name = source.name;
            this.timeAtSync = source.timeAtSync;
            this.elapsedAtSync = source.elapsedAtSync;
            this.synced = source.synced;
        }
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return isSynced() ? name : "No";
    }

    public synchronized boolean isSynced() {
        return synced;
    }

    public synchronized long getTime() {
        if (!synced) {
            return System.currentTimeMillis();
        }
        return timeAtSync + (SystemClock.elapsedRealtime() - elapsedAtSync);
    }

    /** Records that the source's time was {@code time} at {@code elapsedRealtime}. */
    protected synchronized void setTime(long time, long elapsedRealtime) {
        this.timeAtSync = time;
        this.elapsedAtSync = elapsedRealtime;
        this.synced = true;
    }

    /**
     * Asks the source for its time.
     * @param timeForSync the best time known now (the current provider's)
     * @return true when the source answered
     */
    public boolean sync(long timeForSync) {
        return false;
    }
}
