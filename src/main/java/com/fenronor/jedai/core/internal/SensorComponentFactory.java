package com.fenronor.jedai.core.internal;

public final class SensorComponentFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private SensorComponentFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SensorComponentFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new SensorComponentFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new SensorComponent(dispatcherProvider.get());
    }
}
