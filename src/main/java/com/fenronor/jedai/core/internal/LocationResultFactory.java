/*
 * Dagger factory that asks a LocationModule instance to provide a LocationResult, passing it the
 * GeofenceClient from an injected provider, and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationResultFactory implements Factory<LocationResult> {

    private final LocationModule builder;
    private final Provider<GeofenceClient> geofencingClientProvider;

    private LocationResultFactory(LocationModule module, Provider<GeofenceClient> clientProvider) {
        this.builder = module;
        this.geofencingClientProvider = clientProvider;
    }

    public static LocationResultFactory create(LocationModule module, Provider<GeofenceClient> clientProvider) {
        return new LocationResultFactory(module, clientProvider);
    }

    @Override
    public LocationResult get() {
        LocationResult LocationResult = this.builder.provideLocationResult(this.geofencingClientProvider.get());
        // Dagger's checkNotNullFromProvides throws NullPointerException if the module method
        // returned null; otherwise it passes the value through.
        return (LocationResult) Preconditions.checkNotNullFromProvides(LocationResult);
    }
}
