/*
 * Dagger factory that creates a new StatsRepositoryModule on each get, handing it the Dispatcher
 * its provider currently supplies.
 */
package com.fenronor.jedai.core.internal;

public final class StatsRepositoryModuleFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private StatsRepositoryModuleFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static StatsRepositoryModuleFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new StatsRepositoryModuleFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        // A fresh module is returned every time; sharing one instance would depend on scoping
        // outside this factory.
        return new StatsRepositoryModule(dispatcherProvider.get());
    }
}
