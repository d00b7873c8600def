package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class LocationClientFactory implements lc.b_2 {
    private final pc.a_2<Context> context;

    private final pc.a_2<SystemTime> systemTime;

    private final pc.a_2<LocationHistory> locationHistory;

    private final pc.a_2<DeviceProperties> deviceProperties;

    private final pc.a_2<GeofenceCallbacks> geofenceCallbacks;

    private final pc.a_2<Handler> handler;

    private final pc.a_2<PlaybackConfig> playbackConfig;

    private LocationClientFactory(pc.a_2<Context> context,
                                  pc.a_2<SystemTime> systemTime,
                                  pc.a_2<LocationHistory> locationHistory,
                                  pc.a_2<DeviceProperties> deviceProperties,
                                  pc.a_2<GeofenceCallbacks> geofenceCallbacks,
                                  pc.a_2<Handler> handler,
                                  pc.a_2<PlaybackConfig> playbackConfig) {
        this.context = context;
        this.systemTime = systemTime;
        this.locationHistory = locationHistory;
        this.deviceProperties = deviceProperties;
        this.geofenceCallbacks = geofenceCallbacks;
        this.handler = handler;
        this.playbackConfig = playbackConfig;
    }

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

    public static LocationClientFactory create(pc.a_2<Context> context,
                                               pc.a_2<SystemTime> systemTime,
                                               pc.a_2<LocationHistory> locationHistory,
                                               pc.a_2<DeviceProperties> deviceProperties,
                                               pc.a_2<GeofenceCallbacks> geofenceCallbacks,
                                               pc.a_2<Handler> handler,
                                               pc.a_2<PlaybackConfig> playbackConfig) {
        return new LocationClientFactory(context, systemTime, locationHistory, deviceProperties, geofenceCallbacks, handler, playbackConfig);
    }
}
