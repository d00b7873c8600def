/*
 * Builds a new GeofencingClient on every get() call from seven providers. Unlike the factories
 * that call a module method, it calls the constructor directly and runs no null check, since a
 * result of new cannot be null. Each dependency is fetched from its provider at call time, so the
 * client gets whatever instances the providers supply at that moment. The argument order must
 * match the GeofencingClient constructor.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class LocationClientFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> context;

    private final javax.inject.Provider<SystemTime> systemTime;

    private final javax.inject.Provider<LocationHistory> locationHistory;

    private final javax.inject.Provider<DeviceProperties> deviceProperties;

    private final javax.inject.Provider<GeofenceCallbacks> geofenceCallbacks;

    private final javax.inject.Provider<Handler> handler;

    private final javax.inject.Provider<PlaybackConfig> playbackConfig;

    private LocationClientFactory(javax.inject.Provider<Context> context,
                                  javax.inject.Provider<SystemTime> systemTime,
                                  javax.inject.Provider<LocationHistory> locationHistory,
                                  javax.inject.Provider<DeviceProperties> deviceProperties,
                                  javax.inject.Provider<GeofenceCallbacks> geofenceCallbacks,
                                  javax.inject.Provider<Handler> handler,
                                  javax.inject.Provider<PlaybackConfig> playbackConfig) {
        this.context = context;
        this.systemTime = systemTime;
        this.locationHistory = locationHistory;
        this.deviceProperties = deviceProperties;
        this.geofenceCallbacks = geofenceCallbacks;
        this.handler = handler;
        this.playbackConfig = playbackConfig;
    }

    /**
     * Arguments are evaluated left to right, so if a provider throws, construction stops before
     * any later provider is asked.
     */
    @Override
    public final Object get() {
        return new GeofencingClient(
                context.get(),
                systemTime.get(),
                locationHistory.get(),
                deviceProperties.get(),
                geofenceCallbacks.get(),
                handler.get(),
                playbackConfig.get()
        );
    }

    /**
     * Stores the providers without calling them; nothing is resolved until get().
     */
    public static LocationClientFactory create(javax.inject.Provider<Context> context,
                                               javax.inject.Provider<SystemTime> systemTime,
                                               javax.inject.Provider<LocationHistory> locationHistory,
                                               javax.inject.Provider<DeviceProperties> deviceProperties,
                                               javax.inject.Provider<GeofenceCallbacks> geofenceCallbacks,
                                               javax.inject.Provider<Handler> handler,
                                               javax.inject.Provider<PlaybackConfig> playbackConfig) {
        return new LocationClientFactory(context, systemTime, locationHistory, deviceProperties, geofenceCallbacks, handler, playbackConfig);
    }
}
