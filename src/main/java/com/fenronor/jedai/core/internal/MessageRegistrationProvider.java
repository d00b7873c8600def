package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class MessageRegistrationProvider implements Injection.ObjectFactory {

    private final InjectionApi.ValueProvider<MessageSource> taskProvider;

    private final InjectionApi.ValueProvider<HistoryRepositoryModule> taskEnvironmentProvider;

    private final InjectionApi.ValueProvider<SampleMinMerger> executorProvider;

    private final InjectionApi.ValueProvider<Handler> looperMainProvider;

    private MessageRegistrationProvider(InjectionApi.ValueProvider<MessageSource> taskProvider, InjectionApi.ValueProvider<HistoryRepositoryModule> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static MessageRegistrationProvider create(InjectionApi.ValueProvider<MessageSource> taskProvider, InjectionApi.ValueProvider<HistoryRepositoryModule> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        return new MessageRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        return new MessageRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
