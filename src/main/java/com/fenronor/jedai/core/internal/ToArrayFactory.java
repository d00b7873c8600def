/*
 * Dagger factory that creates a new LocationSource on each get from five dependencies: an Android
 * Context, the DeviceProperties, the system LocationManager, a LocationComponent and a Handler.
 * Each is fetched from its provider at call time, so the scoping of those providers decides
 * whether sources share them. The field declaration order differs from the parameter order, but
 * only the parameter order matters.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

public final class ToArrayFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<LocationManager> managerProvider;

    private final javax.inject.Provider<LocationComponent> componentProvider;

    private final javax.inject.Provider<Handler> handlerProvider;

    private ToArrayFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider, javax.inject.Provider<LocationManager> managerProvider, javax.inject.Provider<LocationComponent> componentProvider, javax.inject.Provider<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
        this.managerProvider = managerProvider;
        this.componentProvider = componentProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ToArrayFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider, javax.inject.Provider<LocationManager> managerProvider, javax.inject.Provider<LocationComponent> componentProvider, javax.inject.Provider<Handler> handlerProvider) {
        // Parameters keep the order context, properties, manager, component, handler, and the
        // constructor and get use that same order.
        return new ToArrayFactory(contextProvider, propertiesProvider, managerProvider, componentProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Passes the five dependencies in the order the LocationSource constructor takes them;
        // swapping two of the same kind would still compile but miswire the source.
        return new LocationSource(contextProvider.get(), propertiesProvider.get(), managerProvider.get(), componentProvider.get(), handlerProvider.get());
    }
}
