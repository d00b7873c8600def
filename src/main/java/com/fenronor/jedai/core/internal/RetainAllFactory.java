/*
 * Produces a RetainingCopier from a context, device properties, location manager, SensorBase and
 * handler, each resolved from its provider when get runs and passed in that order. This argument
 * list matches DeviceDescriptor's constructor in types and order. The class built here, however,
 * is RetainingCopier.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;

public final class RetainAllFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<DeviceProperties> propertiesProvider;

    private final javax.inject.Provider<LocationManager> managerProvider;

    private final javax.inject.Provider<SensorBase> dbComponentProvider;

    private final javax.inject.Provider<Handler> handlerProvider;

    private RetainAllFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<DeviceProperties> propertiesProvider,
            javax.inject.Provider<LocationManager> managerProvider,
            javax.inject.Provider<SensorBase> dbComponentProvider,
            javax.inject.Provider<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
        this.managerProvider = managerProvider;
        this.dbComponentProvider = dbComponentProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Every call resolves all five providers anew and builds a fresh RetainingCopier. No null
     * check is applied, since a constructor result cannot be null.
     */
    @Override
    public final Object get() {
        return new RetainingCopier(
                contextProvider.get(),
                propertiesProvider.get(),
                managerProvider.get(),
                dbComponentProvider.get(),
                handlerProvider.get());
    }

    /**
     * The only way to obtain the factory, since the constructor is private. It resolves nothing.
     */
    public static RetainAllFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<DeviceProperties> propertiesProvider,
            javax.inject.Provider<LocationManager> managerProvider,
            javax.inject.Provider<SensorBase> dbComponentProvider,
            javax.inject.Provider<Handler> handlerProvider) {
        return new RetainAllFactory(
                contextProvider,
                propertiesProvider,
                managerProvider,
                dbComponentProvider,
                handlerProvider);
    }
}
