/*
 * Dagger factory for IteratorRegistration. It follows the same pattern as the other registration
 * providers: four stored providers, a private constructor reached through create, and a fresh
 * object from every get call.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class IteratorRegistrationProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<IteratorSource> taskProvider;

    private final javax.inject.Provider<BlComponent> taskEnvironmentProvider;

    private final javax.inject.Provider<SampleMinMerger> executorProvider;

    private final javax.inject.Provider<Handler> looperMainProvider;

    private IteratorRegistrationProvider(javax.inject.Provider<IteratorSource> taskProvider, javax.inject.Provider<BlComponent> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static IteratorRegistrationProvider create(javax.inject.Provider<IteratorSource> taskProvider, javax.inject.Provider<BlComponent> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        return new IteratorRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        // All four providers are queried on each call, left to right, matching the order of
        // IteratorRegistration's constructor parameters.
        return new IteratorRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
