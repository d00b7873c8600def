/*
 * Dagger factory that builds a new ServiceStateNotifier on every get call, passing it the
 * Dispatcher that the injected provider returns.
 */
package com.fenronor.jedai.core.internal;

public final class ClusterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;

    private ClusterFactory(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ClusterFactory create(javax.inject.Provider<Dispatcher> dispatcherProvider) {
        return new ClusterFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        // Constructing the notifier from here works because its protected constructor is reachable
        // within this package.
        return new ServiceStateNotifier(this.dispatcherProvider.get());
    }
}
