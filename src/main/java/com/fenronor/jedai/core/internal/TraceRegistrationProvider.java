/*
 * Dagger factory for TraceRegistration. Four providers are fixed by create, and each get call
 * queries all of them and constructs a new registration, so the factory itself keeps no instance
 * between calls.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class TraceRegistrationProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<TraceSource> taskProvider;

    private final javax.inject.Provider<CrEngine> taskEnvironmentProvider;

    private final javax.inject.Provider<SampleMinMerger> executorProvider;

    private final javax.inject.Provider<Handler> looperMainProvider;

    private TraceRegistrationProvider(javax.inject.Provider<TraceSource> taskProvider, javax.inject.Provider<CrEngine> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static TraceRegistrationProvider create(javax.inject.Provider<TraceSource> taskProvider, javax.inject.Provider<CrEngine> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        return new TraceRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        // Argument order is source, CrEngine, merger, Handler, the same as TraceRegistration's
        // constructor.
        return new TraceRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
