package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class ClassRegistrationProvider implements Injection.ObjectFactory {

    private final InjectionApi.ValueProvider<ClassSource> taskProvider;

    private final InjectionApi.ValueProvider<LocationRepositoryModule> taskEnvironmentProvider;

    private final InjectionApi.ValueProvider<SampleMinMerger> executorProvider;

    private final InjectionApi.ValueProvider<Handler> looperMainProvider;

    private ClassRegistrationProvider(InjectionApi.ValueProvider<ClassSource> taskProvider, InjectionApi.ValueProvider<LocationRepositoryModule> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static ClassRegistrationProvider create(InjectionApi.ValueProvider<ClassSource> taskProvider, InjectionApi.ValueProvider<LocationRepositoryModule> taskEnvironmentProvider, InjectionApi.ValueProvider<SampleMinMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        return new ClassRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        return new ClassRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
