package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class BooleanListRegistrationProvider implements Injection.ObjectFactory {
    private final InjectionApi.ValueProvider<BooleanListSource> taskProvider;
    private final InjectionApi.ValueProvider<BluetoothEventDispatcher> taskEnvironmentProvider;
    private final InjectionApi.ValueProvider<SetUnionMerger> executorProvider;
    private final InjectionApi.ValueProvider<Handler> looperMainProvider;

    private BooleanListRegistrationProvider(InjectionApi.ValueProvider<BooleanListSource> taskProvider, InjectionApi.ValueProvider<BluetoothEventDispatcher> taskEnvironmentProvider, InjectionApi.ValueProvider<SetUnionMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static BooleanListRegistrationProvider create(InjectionApi.ValueProvider<BooleanListSource> taskProvider, InjectionApi.ValueProvider<BluetoothEventDispatcher> taskEnvironmentProvider, InjectionApi.ValueProvider<SetUnionMerger> executorProvider, InjectionApi.ValueProvider<Handler> looperMainProvider) {
        return new BooleanListRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        return new BooleanListSensorRegistration(taskProvider.get(), taskEnvironmentProvider.get(), executorProvider.get(), looperMainProvider.get());
    }
}
