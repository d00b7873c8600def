package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class ResultProvider implements lc.b_2 {
    private final ServiceModule module;
    private final pc.a_2<PlaybackConfig> configProvider;
    private final pc.a_2<Storage> storageProvider;
    private final pc.a_2<IntentSerializer> serializerProvider;

    private ResultProvider(ServiceModule module, pc.a_2<PlaybackConfig> configProvider, pc.a_2<Storage> storageProvider, pc.a_2<IntentSerializer> serializerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.serializerProvider = serializerProvider;
    }

    public static ResultProvider create(ServiceModule module, pc.a_2<PlaybackConfig> configProvider, pc.a_2<Storage> storageProvider, pc.a_2<IntentSerializer> serializerProvider) {
        return new ResultProvider(module, configProvider, storageProvider, serializerProvider);
    }

    @Override
    public final TaskScheduler get() {
        return (TaskScheduler) lc.d_2.e(
                module.createTaskScheduler(
                        configProvider.get(), lc.a_2.a(storageProvider), lc.a_2.a(serializerProvider)));
    }
}
