/*
 * Dagger factory that builds a new EventLoggingNotifier on every get call, wiring it to the
 * Dispatcher from the injected provider.
 */
package com.fenronor.jedai.core.internal;

public final class EventLoggingNotifierFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private EventLoggingNotifierFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static EventLoggingNotifierFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new EventLoggingNotifierFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        // Each notifier creates its own callback in its constructor, so separate get calls produce
        // independent callbacks.
        return new EventLoggingNotifier(this.dispatcherProvider.get());
    }
}
