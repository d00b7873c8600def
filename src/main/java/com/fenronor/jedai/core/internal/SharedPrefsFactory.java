/*
 * Supplies SharedPreferences on each get() call by asking geofenceSource.preferences for them,
 * given the LocationHistoryProvider and Context resolved from their providers. A null result
 * throws instead of being returned. This class caches nothing, so whether the same preferences
 * object comes back each time depends on geofenceSource.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsFactory implements dagger.internal.Factory {
    /**
     * Held directly, not through a Provider, so the same source answers every get() call.
     */
    private final GeofenceSource geofenceSource;

    private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;

    private final javax.inject.Provider<Context> context;

    private SharedPrefsFactory(GeofenceSource geofenceSource, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<Context> context) {
        this.geofenceSource = geofenceSource;
        this.locationHistoryProvider = locationHistoryProvider;
        this.context = context;
    }

    @Override
    public final Object get() {
        return (SharedPreferences) dagger.internal.Preconditions.checkNotNullFromProvides(
                geofenceSource.preferences(locationHistoryProvider.get(), context.get()));
    }

    public static SharedPrefsFactory create(GeofenceSource geofenceSource, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<Context> context) {
        return new SharedPrefsFactory(geofenceSource, locationHistoryProvider, context);
    }
}
