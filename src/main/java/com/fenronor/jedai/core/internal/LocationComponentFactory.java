package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Providers.Source;

public final class LocationComponentFactory implements Binding {
    private final Source<Context> context;
    private final Source<DeviceProperties> devicePropertiesProvider;
    private final Source<LocationManager> locationManagerProvider;
    private final Source<CrEngine> engineProvider;
    private final Source<Handler> handlerProvider;

    private LocationComponentFactory(Source<Context> context,
                            Source<DeviceProperties> devicePropertiesProvider,
                            Source<LocationManager> locationManagerProvider,
                            Source<CrEngine> engineProvider,
                            Source<Handler> handlerProvider) {
        this.context = context;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.engineProvider = engineProvider;
        this.handlerProvider = handlerProvider;
    }

    public static LocationComponentFactory create(Source<Context> context,
                                         Source<DeviceProperties> devicePropertiesProvider,
                                         Source<LocationManager> locationManagerProvider,
                                         Source<CrEngine> engineProvider,
                                         Source<Handler> handlerProvider) {
        return new LocationComponentFactory(context, devicePropertiesProvider, locationManagerProvider, engineProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        return new LocationComponent(this.context.get(),
                devicePropertiesProvider.get(),
                locationManagerProvider.get(),
                engineProvider.get(),
                handlerProvider.get());
    }
}
