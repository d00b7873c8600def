/*
 * Dagger factory that creates a new GpsStatusListenerRegistry on each get, wired to the Dispatcher
 * its provider supplies at that moment.
 */
package com.fenronor.jedai.core.internal;

public final class GpsStatusListenerRegistryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private GpsStatusListenerRegistryFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static GpsStatusListenerRegistryFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new GpsStatusListenerRegistryFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        // The Dispatcher is fetched per call, so whether registries share one depends only on the
        // provider's scope.
        return new GpsStatusListenerRegistry(dispatcherProvider.get());
    }
}
