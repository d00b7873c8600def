package com.fenronor.jedai.core.internal;

/**
 * The location-history service NameBytes reports on: its key, its place and sensor state, whether it is due for a
 * refresh, and the times of now and of its last success.
 */
public interface LocationHistoryService {

    String getKey();

    PlaceState getPlaceState();

    SensorState getSensorState();

    boolean isRefreshForced();

    boolean shouldRefresh();

    void onRefresh();

    long getCurrentTime();

    long getLastSuccessTime();

    Tracker getTracker();

    /** What the service tracks with: the difference it measured last. */
    interface Tracker {
        long getDifference();
    }
}
