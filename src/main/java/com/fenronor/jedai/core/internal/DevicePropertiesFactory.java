package com.fenronor.jedai.core.internal;

public final class DevicePropertiesFactory implements lc.b_2 {
    private final CoreModule manager;
    private final pc.a_2<InternalDevicePropertiesImpl> provider;

    private DevicePropertiesFactory(CoreModule module, pc.a_2<InternalDevicePropertiesImpl> provider) {
        this.manager = module;
        this.provider = provider;
    }

    public static DevicePropertiesFactory create(CoreModule module, pc.a_2<InternalDevicePropertiesImpl> provider) {
        return new DevicePropertiesFactory(module, provider);
    }

    @Override
    public final Object get() {
        return (InternalDeviceProperties) lc.d_2.e(this.manager.provideDeviceProperties(this.provider.get()));
    }
}
