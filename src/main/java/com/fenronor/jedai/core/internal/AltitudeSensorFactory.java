/*
 * Dagger factory that builds a new AltitudeSensor on each get call, fetching the Dispatcher from
 * its provider at that moment; instances come only from create because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

public final class AltitudeSensorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private AltitudeSensorFactory(javax.inject.Provider<Dispatcher> provider) {
        this.dispatcherProvider = provider;
    }

    public static AltitudeSensorFactory create(javax.inject.Provider<Dispatcher> provider) {
        return new AltitudeSensorFactory(provider);
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = dispatcherProvider.get();
        return new AltitudeSensor(dispatcher);
    }
}
