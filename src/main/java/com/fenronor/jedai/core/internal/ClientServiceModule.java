package com.fenronor.jedai.core.internal;

/**
 * Module of the foreground service: the ClientComponent is both its controller and its lifecycle
 * (ForegroundServiceControllerFactory, ServiceLifecycleFactory).
 */
public final class ClientServiceModule {
    public final ForegroundServiceController provideForegroundServiceController(ClientComponent client) {
        return client;
    }

    public final ServiceLifecycle provideServiceLifecycle(ClientComponent client) {
        return client;
    }
}
