/*
 * Produces DevTools by resolving four providers, handing their values to the module's
 * provideDevTools and rejecting a null result. The module is held directly, not through a
 * provider, so the same module instance serves every call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.DevTools;

public final class DevToolsFactory implements dagger.internal.Factory {
    private final DevToolsModule geofences;
    private final javax.inject.Provider<TagHolder> configProvider;
    private final javax.inject.Provider<CollectionSource> visitMonitorProvider;
    private final javax.inject.Provider<DevToolsDataSource> confidenceProvider;
    private final javax.inject.Provider<DevToolsEventSource> elapsedRealTimeNanosProvider;

    /**
     * The constructor is private, so instances come only from create, which passes its arguments
     * through in the same order.
     */
    private DevToolsFactory(
            DevToolsModule geofences,
            javax.inject.Provider<TagHolder> configProvider,
            javax.inject.Provider<CollectionSource> visitMonitorProvider,
            javax.inject.Provider<DevToolsDataSource> confidenceProvider,
            javax.inject.Provider<DevToolsEventSource> elapsedRealTimeNanosProvider) {
        this.geofences = geofences;
        this.configProvider = configProvider;
        this.visitMonitorProvider = visitMonitorProvider;
        this.confidenceProvider = confidenceProvider;
        this.elapsedRealTimeNanosProvider = elapsedRealTimeNanosProvider;
    }

    public static DevToolsFactory create(
            DevToolsModule geofences,
            javax.inject.Provider<TagHolder> configProvider,
            javax.inject.Provider<CollectionSource> visitMonitorProvider,
            javax.inject.Provider<DevToolsDataSource> confidenceProvider,
            javax.inject.Provider<DevToolsEventSource> elapsedRealTimeNanosProvider) {
        return new DevToolsFactory(geofences, configProvider, visitMonitorProvider, confidenceProvider, elapsedRealTimeNanosProvider);
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right: TagHolder, CollectionSource, DevToolsDataSource,
        // then DevToolsEventSource, so reordering the arguments changes which dependency is built
        // first. A null from provideDevTools raises NullPointerException through
        // checkNotNullFromProvides.
        return (DevTools) dagger.internal.Preconditions.checkNotNullFromProvides(
                geofences.provideDevTools(configProvider.get(), visitMonitorProvider.get(), confidenceProvider.get(), elapsedRealTimeNanosProvider.get()));
    }
}
