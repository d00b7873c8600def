/*
 * Dagger factory that creates a new LocationRelaySensor on each get, giving it the Dispatcher its
 * provider currently supplies.
 */
package com.fenronor.jedai.core.internal;

public final class LocationRelaySensorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private LocationRelaySensorFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LocationRelaySensorFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new LocationRelaySensorFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        // Every call returns a distinct sensor, so any single-instance behaviour has to come from
        // Dagger scoping.
        return new LocationRelaySensor(dispatcherProvider.get());
    }
}
