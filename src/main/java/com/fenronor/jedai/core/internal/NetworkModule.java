package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;
import com.fenronor.jedai.core.network.IRequestHeaderProvider;

/**
 * Module of the network: binds the SDK's call factory (NetworkCallFactory) and its request headers
 * (RequestHeaderProviderFactory).
 */
public final class NetworkModule {
    public final FenronorNetworkCallFactory provideNetworkCallFactory(DefaultNetworkCallFactory factory) {
        return factory;
    }

    public final IRequestHeaderProvider provideRequestHeaderProvider(DefaultRequestHeaderProvider provider) {
        return provider;
    }
}
