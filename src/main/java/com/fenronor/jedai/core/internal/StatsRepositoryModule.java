package com.fenronor.jedai.core.internal;

/**
 * Wired the same way as LocationRepositoryModule: a SensorBase whose location listener is a
 * LocationRelay over this module's entries list.
 */
public final class StatsRepositoryModule extends SensorBase {
    public StatsRepositoryModule(final Dispatcher eventSource) {
        super(eventSource);
        this.locationListener = new LocationRelay(eventSource, this.entries);
    }
}
