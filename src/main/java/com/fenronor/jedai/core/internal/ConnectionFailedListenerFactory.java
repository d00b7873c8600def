package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fenronor.jedai.core.network.IRequestHeaderProvider;

public final class ConnectionFailedListenerFactory implements Factory {

    private final Provider<IRequestHeaderProvider> headerProvider;

    private ConnectionFailedListenerFactory(Provider<IRequestHeaderProvider> headerProvider
    ) {
        this.headerProvider = headerProvider;
    }

    public static ConnectionFailedListenerFactory create(Provider<IRequestHeaderProvider> headerProvider
    ) {
        return new ConnectionFailedListenerFactory(headerProvider
        );
    }

    @Override
    public final Object get() {
        return new DefaultNetworkCallFactory(headerProvider.get()
        );
    }
}
