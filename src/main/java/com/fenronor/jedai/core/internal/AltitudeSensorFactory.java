package com.fenronor.jedai.core.internal;

public final class AltitudeSensorFactory implements Injection.Factory {
    private final InjectionApi.Provider<Dispatcher> dispatcherProvider;

    private AltitudeSensorFactory(InjectionApi.Provider<Dispatcher> provider) {
        this.dispatcherProvider = provider;
    }

    public static AltitudeSensorFactory create(InjectionApi.Provider<Dispatcher> provider) {
        return new AltitudeSensorFactory(provider);
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = dispatcherProvider.get();
        return new AltitudeSensor(dispatcher);
    }
}
