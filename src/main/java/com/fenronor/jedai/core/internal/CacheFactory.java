package com.fenronor.jedai.core.internal;

public final class CacheFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private CacheFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CacheFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new CacheFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new LocationListenerRegistry(this.dispatcherProvider.get());
    }
}
