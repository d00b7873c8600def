package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

/**
 * Removes the SDK's geofences (ReporterModule.createGeofenceRemover builds it over the clock; AppComponent hands it
 * out; {@link LocationFlusher} takes one). Its callers give it only the clock.
 */
public final class GeofenceRemover {
    private final SystemTime time;

    public GeofenceRemover(SystemTime time) {
        this.time = time;
    }
}
