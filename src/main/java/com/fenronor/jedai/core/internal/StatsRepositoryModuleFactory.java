package com.fenronor.jedai.core.internal;

public final class StatsRepositoryModuleFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private StatsRepositoryModuleFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static StatsRepositoryModuleFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new StatsRepositoryModuleFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new StatsRepositoryModule(dispatcherProvider.get());
    }
}
