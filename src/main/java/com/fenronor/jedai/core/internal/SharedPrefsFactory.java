package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsFactory implements lc.b_2 {
    private final GeofenceSource geofenceSource;

    private final pc.a_2<LocationHistoryProvider> locationHistoryProvider;

    private final pc.a_2<Context> context;

    private SharedPrefsFactory(GeofenceSource geofenceSource, pc.a_2<LocationHistoryProvider> locationHistoryProvider, pc.a_2<Context> context) {
        this.geofenceSource = geofenceSource;
        this.locationHistoryProvider = locationHistoryProvider;
        this.context = context;
    }

    @Override
    public final Object get() {
        return (SharedPreferences) lc.d_2.e(
                geofenceSource.preferences(locationHistoryProvider.get(), context.get()));
    }

    public static SharedPrefsFactory create(GeofenceSource geofenceSource, pc.a_2<LocationHistoryProvider> locationHistoryProvider, pc.a_2<Context> context) {
        return new SharedPrefsFactory(geofenceSource, locationHistoryProvider, context);
    }
}
