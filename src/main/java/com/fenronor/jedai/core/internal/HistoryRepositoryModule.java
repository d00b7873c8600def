/*
 * A SensorBase whose location listener is a LocationForwarder sharing this module's dispatcher and
 * entries list.
 */
package com.fenronor.jedai.core.internal;

public final class HistoryRepositoryModule extends SensorBase {
    public HistoryRepositoryModule(final Dispatcher eventSource) {
        super(eventSource);
        this.locationListener = new LocationForwarder(eventSource, this.entries);
    }
}
