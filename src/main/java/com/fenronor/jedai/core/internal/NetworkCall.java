package com.fenronor.jedai.core.internal;

import di.BindingFactory;
import di.NullChecks;
import provision.ValueSupplier;

public final class NetworkCall implements BindingFactory {
    private final PeriodicTaskModule capabilities;
    private final ValueSupplier<PeriodicStatsScheduler> periodicStatsSchedulerProvider;

    private NetworkCall(PeriodicTaskModule capabilities, ValueSupplier<PeriodicStatsScheduler> periodicStatsSchedulerProvider) {
        this.capabilities = capabilities;
        this.periodicStatsSchedulerProvider = periodicStatsSchedulerProvider;
    }

    @Override
    public final Object get() {
        return (PeriodicTask) NullChecks.requireNonNull(this.capabilities.providePeriodicTask(this.periodicStatsSchedulerProvider.get()));
    }

    public static NetworkCall create(PeriodicTaskModule capabilities, ValueSupplier<PeriodicStatsScheduler> periodicStatsSchedulerProvider) {
        return new NetworkCall(capabilities, periodicStatsSchedulerProvider);
    }
}
