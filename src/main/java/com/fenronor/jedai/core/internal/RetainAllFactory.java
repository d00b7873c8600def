package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class RetainAllFactory implements lc.b_2 {
    private final pc.a_2<Context> contextProvider;

    private final pc.a_2<DeviceProperties> propertiesProvider;

    private final pc.a_2<LocationManager> managerProvider;

    private final pc.a_2<DbComponent> dbComponentProvider;

    private final pc.a_2<Handler> handlerProvider;

    private RetainAllFactory(
            pc.a_2<Context> contextProvider,
            pc.a_2<DeviceProperties> propertiesProvider,
            pc.a_2<LocationManager> managerProvider,
            pc.a_2<DbComponent> dbComponentProvider,
            pc.a_2<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
        this.managerProvider = managerProvider;
        this.dbComponentProvider = dbComponentProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        return new LocationUpdateMonitor(
                contextProvider.get(),
                propertiesProvider.get(),
                managerProvider.get(),
                dbComponentProvider.get(),
                handlerProvider.get());
    }

    public static RetainAllFactory create(
            pc.a_2<Context> contextProvider,
            pc.a_2<DeviceProperties> propertiesProvider,
            pc.a_2<LocationManager> managerProvider,
            pc.a_2<DbComponent> dbComponentProvider,
            pc.a_2<Handler> handlerProvider) {
        return new RetainAllFactory(
                contextProvider,
                propertiesProvider,
                managerProvider,
                dbComponentProvider,
                handlerProvider);
    }
}
