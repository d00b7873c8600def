/*
 * Dagger factory that produces a new BluetoothEventDispatcher on each get call, built around the
 * Dispatcher its provider supplies at that moment.
 */
package com.fenronor.jedai.core.internal;

public final class JedAiCoreFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> eventSource;

    private JedAiCoreFactory(javax.inject.Provider<Dispatcher> eventSource) {
        this.eventSource = eventSource;
    }

    public static JedAiCoreFactory create(javax.inject.Provider<Dispatcher> eventSource) {
        return new JedAiCoreFactory(eventSource);
    }

    @Override
    public final Object get() {
        return new BluetoothEventDispatcher(eventSource.get());
    }
}
