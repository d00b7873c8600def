package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class IteratorRegistrationProvider implements Injection.ObjectFactory {

    private final InjectionApi.ValueProvider<IteratorSource> taskProvider;

    private final InjectionApi.ValueProvider<BlComponent> taskEnvironmentProvider;

    private final InjectionApi.ValueProvider<SampleMinMerger> executorProvider;

    private final InjectionApi.ValueProvider<Handler> looperMainProvider;

    private IteratorRegistrationProvider(InjectionApi.ValueProvider<IteratorSource> taskProvider, InjectionApi.ValueProvider<BlComponent> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static IteratorRegistrationProvider create(InjectionApi.ValueProvider<IteratorSource> taskProvider, InjectionApi.ValueProvider<BlComponent> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        return new IteratorRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        return new IteratorRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
