/*
 * Dagger factory that builds a new LocationListenerRegistry on every get call. Each instance
 * receives the Dispatcher that the injected provider returns at that moment.
 */
package com.fenronor.jedai.core.internal;

public final class CacheFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private CacheFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CacheFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new CacheFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        // The provider is queried on each call, so whether registries share one Dispatcher depends
        // on how that provider is scoped.
        return new LocationListenerRegistry(this.dispatcherProvider.get());
    }
}
