package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

public final class ToArrayFactory implements lc.b_2 {
    private final pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;

    private final pc.a_2<Context> contextProvider;

    private final pc.a_2<LocationManager> managerProvider;

    private final pc.a_2<LocationComponent> componentProvider;

    private final pc.a_2<Handler> handlerProvider;

    private ToArrayFactory(pc.a_2<Context> contextProvider, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider, pc.a_2<LocationManager> managerProvider, pc.a_2<LocationComponent> componentProvider, pc.a_2<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
        this.managerProvider = managerProvider;
        this.componentProvider = componentProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ToArrayFactory create(pc.a_2<Context> contextProvider, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider, pc.a_2<LocationManager> managerProvider, pc.a_2<LocationComponent> componentProvider, pc.a_2<Handler> handlerProvider) {
        return new ToArrayFactory(contextProvider, propertiesProvider, managerProvider, componentProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        return new LocationSource(contextProvider.get(), propertiesProvider.get(), managerProvider.get(), componentProvider.get(), handlerProvider.get());
    }
}
