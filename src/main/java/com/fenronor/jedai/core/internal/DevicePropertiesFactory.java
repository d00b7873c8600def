package com.fenronor.jedai.core.internal;

public final class DevicePropertiesFactory implements dagger.internal.Factory {
    private final CoreModule manager;
    private final javax.inject.Provider<InternalDevicePropertiesImpl> provider;

    private DevicePropertiesFactory(CoreModule module, javax.inject.Provider<InternalDevicePropertiesImpl> provider) {
        this.manager = module;
        this.provider = provider;
    }

    public static DevicePropertiesFactory create(CoreModule module, javax.inject.Provider<InternalDevicePropertiesImpl> provider) {
        return new DevicePropertiesFactory(module, provider);
    }

    @Override
    public final Object get() {
        return (InternalDeviceProperties) dagger.internal.Preconditions.checkNotNullFromProvides(this.manager.provideDeviceProperties(this.provider.get()));
    }
}
