/*
 * Produces a LocationRepositoryModule on each get() call by passing the Dispatcher from its
 * provider to repositoryFactory.create. A null result throws instead of being returned. That
 * create call is separate from this class's own static create, which only builds the factory.
 */
package com.fenronor.jedai.core.internal;

public final class LocationModuleFactory implements dagger.internal.Factory {
    private final RepositoryFactory repositoryFactory;

    private final javax.inject.Provider<Dispatcher> dispatcher;

    private LocationModuleFactory(RepositoryFactory repositoryFactory, javax.inject.Provider<Dispatcher> dispatcher) {
        this.repositoryFactory = repositoryFactory;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object get() {
        return (LocationRepositoryModule) dagger.internal.Preconditions.checkNotNullFromProvides(
                repositoryFactory.create(dispatcher.get()));
    }

    public static LocationModuleFactory create(RepositoryFactory repositoryFactory, javax.inject.Provider<Dispatcher> dispatcher) {
        return new LocationModuleFactory(repositoryFactory, dispatcher);
    }
}
