package com.fenronor.jedai.core.internal;

/**
 * A SensorBase whose location listener is a LocationRelay built from the same dispatcher and this
 * module's entries list.
 */
public final class LocationRepositoryModule extends SensorBase {
    public LocationRepositoryModule(final Dispatcher eventSource) {
        super(eventSource);
        this.locationListener = new LocationRelay(eventSource, this.entries);
    }
}
