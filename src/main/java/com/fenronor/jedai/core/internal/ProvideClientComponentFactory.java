package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class ProvideClientComponentFactory implements dagger.internal.Factory {
    private final ServiceModule points;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ClientSettings> clientConfigProvider;

    private final javax.inject.Provider<DeviceProperties> devicePropertiesProvider;

    private ProvideClientComponentFactory(ServiceModule points, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ClientSettings> clientConfigProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider) {
        this.points = points;
        this.contextProvider = contextProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
    }

    public static ProvideClientComponentFactory create(ServiceModule points, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ClientSettings> clientConfigProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider) {
        return new ProvideClientComponentFactory(points, contextProvider, clientConfigProvider, devicePropertiesProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.Preconditions.checkNotNull(this.points.provideClientComponent(this.contextProvider.get(), this.clientConfigProvider.get(), this.devicePropertiesProvider.get()));
    }
}
