package com.fenronor.jedai.core.internal;

public final class MotionSensorFactory implements Injection.Factory {
    private final InjectionApi.Provider<Dispatcher> dispatcherProvider;

    private MotionSensorFactory(InjectionApi.Provider<Dispatcher> provider) {
        this.dispatcherProvider = provider;
    }

    public static MotionSensorFactory create(InjectionApi.Provider<Dispatcher> provider) {
        return new MotionSensorFactory(provider);
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = dispatcherProvider.get();
        return new MotionSensor(dispatcher);
    }
}
