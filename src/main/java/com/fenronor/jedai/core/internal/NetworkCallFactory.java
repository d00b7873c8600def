/*
 * Obtains a FenronorNetworkCallFactory from the held NetworkModule, given a
 * DefaultNetworkCallFactory from its provider; the factory keeps the module itself, not a provider
 * of it.
 */
package com.fenronor.jedai.core.internal;

public final class NetworkCallFactory implements dagger.internal.Factory {
    private final NetworkModule registered;
    private final javax.inject.Provider<DefaultNetworkCallFactory> listenerProvider;

    private NetworkCallFactory(
            NetworkModule registered, javax.inject.Provider<DefaultNetworkCallFactory> listenerProvider) {
        this.registered = registered;
        this.listenerProvider = listenerProvider;
    }

    public static NetworkCallFactory create(
            NetworkModule registered, javax.inject.Provider<DefaultNetworkCallFactory> listenerProvider) {
        return new NetworkCallFactory(registered, listenerProvider);
    }

    @Override
    public final Object get() {
        // A new DefaultNetworkCallFactory is requested on each call, and if
        // provideNetworkCallFactory returns null, checkNotNullFromProvides throws
        // NullPointerException instead of returning it.
        return (com.fenronor.jedai.core.network.FenronorNetworkCallFactory) dagger.internal.Preconditions.checkNotNullFromProvides(
                registered.provideNetworkCallFactory(listenerProvider.get()));
    }
}
