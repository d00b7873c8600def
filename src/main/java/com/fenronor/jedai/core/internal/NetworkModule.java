package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;

/**
 * Module of the network: binds the SDK's call factory (NetworkCallFactory).
 */
public final class NetworkModule {
    public final FenronorNetworkCallFactory provideNetworkCallFactory(DefaultNetworkCallFactory factory) {
        return factory;
    }
}
