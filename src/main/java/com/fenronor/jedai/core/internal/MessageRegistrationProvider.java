/*
 * Dagger factory for MessageRegistration. It keeps four providers set once by create, and on every
 * get call it looks each one up and builds a new registration, so no registration object is cached
 * by the factory.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class MessageRegistrationProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<MessageSource> taskProvider;

    private final javax.inject.Provider<HistoryRepositoryModule> taskEnvironmentProvider;

    private final javax.inject.Provider<SampleMinMerger> executorProvider;

    private final javax.inject.Provider<Handler> looperMainProvider;

    private MessageRegistrationProvider(javax.inject.Provider<MessageSource> taskProvider, javax.inject.Provider<HistoryRepositoryModule> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static MessageRegistrationProvider create(javax.inject.Provider<MessageSource> taskProvider, javax.inject.Provider<HistoryRepositoryModule> taskEnvironmentProvider, javax.inject.Provider<SampleMinMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        return new MessageRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        // Lookups run left to right: source, history repository module, merger, then the Handler
        // from looperMainProvider.
        return new MessageRegistration(this.taskProvider.get(), this.taskEnvironmentProvider.get(), this.executorProvider.get(), this.looperMainProvider.get());
    }
}
