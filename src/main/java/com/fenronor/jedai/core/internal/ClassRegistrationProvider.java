/*
 * Dagger factory that produces ClassRegistration instances. create stores four providers. On every
 * call, get asks each provider for an instance and passes the results to a new ClassRegistration,
 * so calls share nothing unless a provider itself returns a shared object.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class ClassRegistrationProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<ClassSource> taskProvider;

    private final javax.inject.Provider<LocationRepositoryModule> taskEnvironmentProvider;

    private final javax.inject.Provider<SampleMinMerger> executorProvider;

    private final javax.inject.Provider<Handler> looperMainProvider;

    private ClassRegistrationProvider(javax.inject.Provider<ClassSource> taskProvider, javax.inject.Provider<LocationRepositoryModule> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static ClassRegistrationProvider create(javax.inject.Provider<ClassSource> taskProvider, javax.inject.Provider<LocationRepositoryModule> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        return new ClassRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        // The Handler from looperMainProvider becomes AbstractCache's fourth argument, after the
        // source, the environment and the merger.
        return new ClassRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
