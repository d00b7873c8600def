/*
 * Dagger factory that creates a new SensorComponent on each get, built around the Dispatcher its
 * provider currently supplies.
 */
package com.fenronor.jedai.core.internal;

public final class SensorComponentFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private SensorComponentFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SensorComponentFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new SensorComponentFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new SensorComponent(dispatcherProvider.get());
    }
}
