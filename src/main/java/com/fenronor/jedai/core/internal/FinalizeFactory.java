package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.fenronor.jedai.core.service.JedAITask;

public final class FinalizeFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DeviceProperties> devicePropertiesProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<TimerController> taskSchedulerProvider;
    private final Provider<HistoryRepositoryModule> historyRepositoryModuleProvider;
    private final Provider<JedAITask> jedAITaskProvider;

    private FinalizeFactory(
            Provider<Context> contextProvider,
            Provider<DeviceProperties> devicePropertiesProvider,
            Provider<Handler> handlerProvider,
            Provider<TimerController> taskSchedulerProvider,
            Provider<HistoryRepositoryModule> historyRepositoryModuleProvider,
            Provider<JedAITask> jedAITaskProvider) {
        this.contextProvider = contextProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.handlerProvider = handlerProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.historyRepositoryModuleProvider = historyRepositoryModuleProvider;
        this.jedAITaskProvider = jedAITaskProvider;
    }

    public static FinalizeFactory create(
            Provider<Context> contextProvider,
            Provider<DeviceProperties> devicePropertiesProvider,
            Provider<Handler> handlerProvider,
            Provider<TimerController> taskSchedulerProvider,
            Provider<HistoryRepositoryModule> historyRepositoryModuleProvider,
            Provider<JedAITask> jedAITaskProvider) {
        return new FinalizeFactory(
                contextProvider,
                devicePropertiesProvider,
                handlerProvider,
                taskSchedulerProvider,
                historyRepositoryModuleProvider,
                jedAITaskProvider);
    }

    @Override
    public final Object get() {
        return new finalize(
                contextProvider.get(),
                devicePropertiesProvider.get(),
                handlerProvider.get(),
                taskSchedulerProvider.get(),
                historyRepositoryModuleProvider.get(),
                jedAITaskProvider.get());
    }
}
