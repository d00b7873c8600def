/*
 * Dagger factory that asks GeofenceModule for a GeofenceService, passing a fresh SystemTimeSource
 * value from its provider on each get().
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationCallback implements Factory {
    private final GeofenceModule geofences;
    private final Provider<SystemTimeSource> systemTimeProvider;

    private LocationCallback(GeofenceModule geofences, Provider<SystemTimeSource> systemTimeProvider) {
        this.geofences = geofences;
        this.systemTimeProvider = systemTimeProvider;
    }

    @Override
    public final Object get() {
        // checkNotNull throws a NullPointerException if the module method returns null, so callers
        // never receive a null service.
        return (GeofenceService) Preconditions.checkNotNull(this.geofences.provideGeofenceService(this.systemTimeProvider.get()));
    }

    public static LocationCallback create(GeofenceModule geofences, Provider<SystemTimeSource> systemTimeProvider) {
        return new LocationCallback(geofences, systemTimeProvider);
    }
}
