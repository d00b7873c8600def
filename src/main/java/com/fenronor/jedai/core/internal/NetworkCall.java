/*
 * Dagger factory that obtains a PeriodicTask from PeriodicTaskModule, feeding it the
 * PeriodicStatsScheduler from the provider on every get().
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkCall implements Factory {
    private final PeriodicTaskModule capabilities;
    private final Provider<PeriodicStatsScheduler> periodicStatsSchedulerProvider;

    private NetworkCall(PeriodicTaskModule capabilities, Provider<PeriodicStatsScheduler> periodicStatsSchedulerProvider) {
        this.capabilities = capabilities;
        this.periodicStatsSchedulerProvider = periodicStatsSchedulerProvider;
    }

    @Override
    public final Object get() {
        // The scheduler provider is resolved before the module call; a null PeriodicTask from the
        // module makes checkNotNull throw a NullPointerException.
        return (PeriodicTask) Preconditions.checkNotNull(this.capabilities.providePeriodicTask(this.periodicStatsSchedulerProvider.get()));
    }

    public static NetworkCall create(PeriodicTaskModule capabilities, Provider<PeriodicStatsScheduler> periodicStatsSchedulerProvider) {
        return new NetworkCall(capabilities, periodicStatsSchedulerProvider);
    }
}
