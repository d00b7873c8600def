/*
 * Dagger factory that obtains a TimerController from ServiceModule.createTaskScheduler. The
 * PlaybackConfig is fetched eagerly while storage and the intent serializer are handed over as
 * lazy values, so building the scheduler does not force either of them into existence.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class ResultProvider implements dagger.internal.Factory {
    private final ServiceModule module;
    private final javax.inject.Provider<PlaybackConfig> configProvider;
    private final javax.inject.Provider<Storage> storageProvider;
    private final javax.inject.Provider<IntentSerializer> serializerProvider;

    private ResultProvider(ServiceModule module, javax.inject.Provider<PlaybackConfig> configProvider, javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<IntentSerializer> serializerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.serializerProvider = serializerProvider;
    }

    public static ResultProvider create(ServiceModule module, javax.inject.Provider<PlaybackConfig> configProvider, javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<IntentSerializer> serializerProvider) {
        return new ResultProvider(module, configProvider, storageProvider, serializerProvider);
    }

    @Override
    public final TimerController get() {
        // DoubleCheck.lazy creates each dependency on the first get() of its wrapper and returns
        // that same instance afterwards; a null return from the module makes
        // checkNotNullFromProvides throw.
        return (TimerController) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.createTaskScheduler(
                        configProvider.get(), dagger.internal.DoubleCheck.lazy(storageProvider), dagger.internal.DoubleCheck.lazy(serializerProvider)));
    }
}
