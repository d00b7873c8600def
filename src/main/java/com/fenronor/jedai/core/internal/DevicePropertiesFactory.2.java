package com.fenronor.jedai.core.internal;

public final class DevicePropertiesFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<DevicePropertiesImpl> activitiesProvider;
    private final CoreModule module;

    private DevicePropertiesFactory(CoreModule module, javax.inject.Provider<DevicePropertiesImpl> activitiesProvider) {
        this.module = module;
        this.activitiesProvider = activitiesProvider;
    }

    public static DevicePropertiesFactory create(CoreModule module, javax.inject.Provider<DevicePropertiesImpl> activitiesProvider) {
        return new DevicePropertiesFactory(module, activitiesProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceProperties(activitiesProvider.get()));
    }
}
