package com.fenronor.jedai.core.internal;

public final class GpsStatusListenerRegistryFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private GpsStatusListenerRegistryFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static GpsStatusListenerRegistryFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new GpsStatusListenerRegistryFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new GpsStatusListenerRegistry(dispatcherProvider.get());
    }
}
