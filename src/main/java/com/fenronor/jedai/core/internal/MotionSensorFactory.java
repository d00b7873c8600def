/*
 * Dagger factory that builds a new MotionSensor on each get call, fetching the Dispatcher from its
 * provider at that moment; instances come only from create because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

public final class MotionSensorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private MotionSensorFactory(javax.inject.Provider<Dispatcher> provider) {
        this.dispatcherProvider = provider;
    }

    public static MotionSensorFactory create(javax.inject.Provider<Dispatcher> provider) {
        return new MotionSensorFactory(provider);
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = dispatcherProvider.get();
        return new MotionSensor(dispatcher);
    }
}
