/*
 * Supplies a DeviceProperties through Dagger. Each get() pulls a DefaultDeviceProperties from the
 * provider and passes it to the CoreModule's provideDeviceProperties, so the module decides which
 * object is exposed.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class DevicePropertiesFactory implements dagger.internal.Factory {
    private final CoreModule manager;
    private final javax.inject.Provider<DefaultDeviceProperties> provider;

    private DevicePropertiesFactory(CoreModule module, javax.inject.Provider<DefaultDeviceProperties> provider) {
        this.manager = module;
        this.provider = provider;
    }

    public static DevicePropertiesFactory create(CoreModule module, javax.inject.Provider<DefaultDeviceProperties> provider) {
        return new DevicePropertiesFactory(module, provider);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so get() never hands back null.
        return (DeviceProperties) dagger.internal.Preconditions.checkNotNullFromProvides(this.manager.provideDeviceProperties(this.provider.get()));
    }
}
