package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;

/**
 * Flushes the pending location work (built by the GeofencingApi factory; AppComponent hands it out and
 * ReporterModule.createIntervalScheduler takes one). Its callers give it only these four collaborators.
 */
public final class LocationFlusher {
    private final Context context;
    private final DeviceProperties properties;
    private final SystemTime time;
    private final GeofenceRemover remover;

    public LocationFlusher(Context context, DeviceProperties properties, SystemTime time, GeofenceRemover remover) {
        this.context = context;
        this.properties = properties;
        this.time = time;
        this.remover = remover;
    }
}
