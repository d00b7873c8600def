package com.fenronor.jedai.core.internal;

public final class DevicePropertiesFactory implements lc.b_2 {

    private final pc.a_2<DevicePropertiesImpl> activitiesProvider;
    private final CoreModule module;

    private DevicePropertiesFactory(CoreModule module, pc.a_2<DevicePropertiesImpl> activitiesProvider) {
        this.module = module;
        this.activitiesProvider = activitiesProvider;
    }

    public static DevicePropertiesFactory create(CoreModule module, pc.a_2<DevicePropertiesImpl> activitiesProvider) {
        return new DevicePropertiesFactory(module, activitiesProvider);
    }

    @Override
    public final Object get() {
        return lc.d_2.e(module.provideDeviceProperties(activitiesProvider.get()));
    }
}
