/*
 * Dagger factory that assembles a LocationComponent from five providers: a Context, device
 * properties, a LocationManager, a CrEngine and a Handler. create only stores the providers, and
 * nothing is resolved until get runs. Every get call resolves all five again and builds a new
 * component, so instances are never reused here.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationComponentFactory implements Factory {
    /**
     * Providers are kept rather than their values, so get sees whatever the graph supplies at call
     * time.
     */
    private final Provider<Context> context;
    private final Provider<DeviceProperties> devicePropertiesProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<CrEngine> engineProvider;
    private final Provider<Handler> handlerProvider;

    private LocationComponentFactory(Provider<Context> context,
                            Provider<DeviceProperties> devicePropertiesProvider,
                            Provider<LocationManager> locationManagerProvider,
                            Provider<CrEngine> engineProvider,
                            Provider<Handler> handlerProvider) {
        this.context = context;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.engineProvider = engineProvider;
        this.handlerProvider = handlerProvider;
    }

    public static LocationComponentFactory create(Provider<Context> context,
                                         Provider<DeviceProperties> devicePropertiesProvider,
                                         Provider<LocationManager> locationManagerProvider,
                                         Provider<CrEngine> engineProvider,
                                         Provider<Handler> handlerProvider) {
        return new LocationComponentFactory(context, devicePropertiesProvider, locationManagerProvider, engineProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the Context is fetched first and the
        // Handler last. If any provider throws, the later ones are not asked and no component is
        // built.
        return new LocationComponent(this.context.get(),
                devicePropertiesProvider.get(),
                locationManagerProvider.get(),
                engineProvider.get(),
                handlerProvider.get());
    }
}
