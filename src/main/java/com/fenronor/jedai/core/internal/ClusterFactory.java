package com.fenronor.jedai.core.internal;

public final class ClusterFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private ClusterFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ClusterFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new ClusterFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new ServiceStateNotifier(this.dispatcherProvider.get());
    }
}
