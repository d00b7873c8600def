package com.fenronor.jedai.core.internal;

import di.BindingFactory;
import di.NullChecks;
import provision.ValueSupplier;

public final class LocationCallback implements BindingFactory {
    private final GeofenceModule geofences;
    private final ValueSupplier<SystemTimeSource> systemTimeProvider;

    private LocationCallback(GeofenceModule geofences, ValueSupplier<SystemTimeSource> systemTimeProvider) {
        this.geofences = geofences;
        this.systemTimeProvider = systemTimeProvider;
    }

    @Override
    public final Object get() {
        return (GeofenceService) NullChecks.requireNonNull(this.geofences.provideGeofenceService(this.systemTimeProvider.get()));
    }

    public static LocationCallback create(GeofenceModule geofences, ValueSupplier<SystemTimeSource> systemTimeProvider) {
        return new LocationCallback(geofences, systemTimeProvider);
    }
}
