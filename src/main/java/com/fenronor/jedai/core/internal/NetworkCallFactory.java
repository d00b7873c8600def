package com.fenronor.jedai.core.internal;

public final class NetworkCallFactory implements lc.b_2 {
    private final NetworkModule registered;
    private final pc.a_2<DefaultNetworkCallFactory> listenerProvider;

    private NetworkCallFactory(
            NetworkModule registered, pc.a_2<DefaultNetworkCallFactory> listenerProvider) {
        this.registered = registered;
        this.listenerProvider = listenerProvider;
    }

    public static NetworkCallFactory create(
            NetworkModule registered, pc.a_2<DefaultNetworkCallFactory> listenerProvider) {
        return new NetworkCallFactory(registered, listenerProvider);
    }

    @Override
    public final Object get() {
        return (com.fenronor.jedai.core.network.FenronorNetworkCallFactory) lc.d_2.e(
                registered.provideNetworkCallFactory(listenerProvider.get()));
    }
}
