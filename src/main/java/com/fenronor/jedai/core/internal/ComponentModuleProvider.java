/*
 * Dagger factory that makes a TripJsonExporter on each get() by passing the current Context from
 * its provider to ComponentModule.createTripJsonExporter.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ComponentModuleProvider implements dagger.internal.Factory {
    private final ComponentModule module;
    private final javax.inject.Provider<Context> contextProvider;

    private ComponentModuleProvider(ComponentModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ComponentModuleProvider create(ComponentModule module, javax.inject.Provider<Context> contextProvider) {
        return new ComponentModuleProvider(module, contextProvider);
    }

    @Override
    public final TripJsonExporter get() {
        // checkNotNullFromProvides throws if the module method returns null, so get() never hands
        // back a null exporter; each call builds a new one.
        return (TripJsonExporter) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.createTripJsonExporter(contextProvider.get()));
    }
}
