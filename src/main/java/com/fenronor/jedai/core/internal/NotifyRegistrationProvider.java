/*
 * Dagger factory for NotifyRegistration. create stores four providers behind a private
 * constructor, and each get call asks every provider for an instance and wraps the results in a
 * new registration, so the factory holds no registration state.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class NotifyRegistrationProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<NotifySource> taskProvider;

    private final javax.inject.Provider<StatsRepositoryModule> taskEnvironmentProvider;

    private final javax.inject.Provider<SampleMinMerger> executorProvider;

    private final javax.inject.Provider<Handler> looperMainProvider;

    private NotifyRegistrationProvider(javax.inject.Provider<NotifySource> taskProvider, javax.inject.Provider<StatsRepositoryModule> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static NotifyRegistrationProvider create(javax.inject.Provider<NotifySource> taskProvider, javax.inject.Provider<StatsRepositoryModule> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        return new NotifyRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        // Arguments follow NotifyRegistration's parameter order: source, stats repository module,
        // merger, Handler.
        return new NotifyRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
