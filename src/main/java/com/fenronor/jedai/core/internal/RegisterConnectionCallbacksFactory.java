/*
 * Builds a new ScheduledQueue on every get from a QueueStore and a SystemTime, both resolved from
 * their providers at that moment. create only stores the two providers, so nothing is resolved
 * until get runs.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class RegisterConnectionCallbacksFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<QueueStore> enqueueProvider;

    private final javax.inject.Provider<SystemTime> timeProvider;

    private RegisterConnectionCallbacksFactory(
            javax.inject.Provider<QueueStore> enqueueProvider,
            javax.inject.Provider<SystemTime> timeProvider) {
        this.enqueueProvider = enqueueProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public final Object get() {
        // The store provider is queried before the time provider. No null check applies here,
        // because a constructor call cannot yield null.
        return new ScheduledQueue(
                enqueueProvider.get(), timeProvider.get());
    }

    /**
     * The only way to obtain the factory, since the constructor is private.
     */
    public static RegisterConnectionCallbacksFactory create(
            javax.inject.Provider<QueueStore> enqueueProvider,
            javax.inject.Provider<SystemTime> timeProvider) {
        return new RegisterConnectionCallbacksFactory(enqueueProvider, timeProvider);
    }

}
