package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.DevTools;

public final class DevToolsFactory implements lc.b_2 {
    private final DevToolsModule geofences;
    private final pc.a_2<TagHolder> configProvider;
    private final pc.a_2<CollectionSource> visitMonitorProvider;
    private final pc.a_2<DevToolsDataSource> confidenceProvider;
    private final pc.a_2<DevToolsEventSource> elapsedRealTimeNanosProvider;

    private DevToolsFactory(
            DevToolsModule geofences,
            pc.a_2<TagHolder> configProvider,
            pc.a_2<CollectionSource> visitMonitorProvider,
            pc.a_2<DevToolsDataSource> confidenceProvider,
            pc.a_2<DevToolsEventSource> elapsedRealTimeNanosProvider) {
        this.geofences = geofences;
        this.configProvider = configProvider;
        this.visitMonitorProvider = visitMonitorProvider;
        this.confidenceProvider = confidenceProvider;
        this.elapsedRealTimeNanosProvider = elapsedRealTimeNanosProvider;
    }

    public static DevToolsFactory create(
            DevToolsModule geofences,
            pc.a_2<TagHolder> configProvider,
            pc.a_2<CollectionSource> visitMonitorProvider,
            pc.a_2<DevToolsDataSource> confidenceProvider,
            pc.a_2<DevToolsEventSource> elapsedRealTimeNanosProvider) {
        return new DevToolsFactory(geofences, configProvider, visitMonitorProvider, confidenceProvider, elapsedRealTimeNanosProvider);
    }

    @Override
    public final Object get() {
        return (DevTools) lc.d_2.e(
                geofences.provideDevTools(configProvider.get(), visitMonitorProvider.get(), confidenceProvider.get(), elapsedRealTimeNanosProvider.get()));
    }
}
