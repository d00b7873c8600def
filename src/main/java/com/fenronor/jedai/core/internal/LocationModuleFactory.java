package com.fenronor.jedai.core.internal;

public final class LocationModuleFactory implements lc.b_2 {
    private final RepositoryFactory repositoryFactory;

    private final pc.a_2<Dispatcher> dispatcher;

    private LocationModuleFactory(RepositoryFactory repositoryFactory, pc.a_2<Dispatcher> dispatcher) {
        this.repositoryFactory = repositoryFactory;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object get() {
        return (LocationRepositoryModule) lc.d_2.e(
                repositoryFactory.create(dispatcher.get()));
    }

    public static LocationModuleFactory create(RepositoryFactory repositoryFactory, pc.a_2<Dispatcher> dispatcher) {
        return new LocationModuleFactory(repositoryFactory, dispatcher);
    }
}
