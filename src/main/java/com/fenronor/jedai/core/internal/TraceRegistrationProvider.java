package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class TraceRegistrationProvider implements Injection.ObjectFactory {

    private final InjectionApi.ValueProvider<TraceSource> taskProvider;

    private final InjectionApi.ValueProvider<CrEngine> taskEnvironmentProvider;

    private final InjectionApi.ValueProvider<SampleMinMerger> executorProvider;

    private final InjectionApi.ValueProvider<Handler> looperMainProvider;

    private TraceRegistrationProvider(InjectionApi.ValueProvider<TraceSource> taskProvider, InjectionApi.ValueProvider<CrEngine> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static TraceRegistrationProvider create(InjectionApi.ValueProvider<TraceSource> taskProvider, InjectionApi.ValueProvider<CrEngine> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        return new TraceRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        return new TraceRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
