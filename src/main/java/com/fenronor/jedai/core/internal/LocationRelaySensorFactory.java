package com.fenronor.jedai.core.internal;

public final class LocationRelaySensorFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private LocationRelaySensorFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LocationRelaySensorFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new LocationRelaySensorFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new LocationRelaySensor(dispatcherProvider.get());
    }
}
