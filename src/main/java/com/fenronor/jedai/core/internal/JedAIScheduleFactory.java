/*
 * Wraps the Dispatcher from its provider in a new ScheduleManager on each get call, and nothing is
 * cached by the factory. Instances are obtained only through create, since the constructor is
 * private.
 */
package com.fenronor.jedai.core.internal;

public final class JedAIScheduleFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private JedAIScheduleFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static JedAIScheduleFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new JedAIScheduleFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        Dispatcher dispatcher = dispatcherProvider.get();
        return new ScheduleManager(dispatcher);
    }
}
