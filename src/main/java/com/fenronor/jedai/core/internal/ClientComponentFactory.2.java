package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class ClientComponentFactory implements DependencyInjection.Factory {
    private final ServiceModule points;

    private final DependencyProviders.Provider<Context> contextProvider;

    private final DependencyProviders.Provider<ClientConfig> clientConfigProvider;

    private final DependencyProviders.Provider<DeviceProperties> devicePropertiesProvider;

    private ClientComponentFactory(ServiceModule points, DependencyProviders.Provider<Context> contextProvider, DependencyProviders.Provider<ClientConfig> clientConfigProvider, DependencyProviders.Provider<DeviceProperties> devicePropertiesProvider) {
        this.points = points;
        this.contextProvider = contextProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
    }

    public static ClientComponentFactory create(ServiceModule points, DependencyProviders.Provider<Context> contextProvider, DependencyProviders.Provider<ClientConfig> clientConfigProvider, DependencyProviders.Provider<DeviceProperties> devicePropertiesProvider) {
        return new ClientComponentFactory(points, contextProvider, clientConfigProvider, devicePropertiesProvider);
    }

    @Override
    public final Object get() {
        return DependencyInjection.Preconditions.checkNotNull(this.points.provideClientComponent(this.contextProvider.get(), this.clientConfigProvider.get(), this.devicePropertiesProvider.get()));
    }
}
