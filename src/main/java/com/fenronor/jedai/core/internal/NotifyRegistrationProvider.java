package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class NotifyRegistrationProvider implements Injection.ObjectFactory {

    private final InjectionApi.ValueProvider<NotifySource> taskProvider;

    private final InjectionApi.ValueProvider<StatsRepositoryModule> taskEnvironmentProvider;

    private final InjectionApi.ValueProvider<SampleMinMerger> executorProvider;

    private final InjectionApi.ValueProvider<Handler> looperMainProvider;

    private NotifyRegistrationProvider(InjectionApi.ValueProvider<NotifySource> taskProvider, InjectionApi.ValueProvider<StatsRepositoryModule> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static NotifyRegistrationProvider create(InjectionApi.ValueProvider<NotifySource> taskProvider, InjectionApi.ValueProvider<StatsRepositoryModule> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        return new NotifyRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        return new NotifyRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
