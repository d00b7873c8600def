package com.fenronor.jedai.core.internal;

public final class ScheduledReportsFactory implements DependencyInjection.Factory {
    private final CapabilitiesModule capabilities;

    private final DependencyProviders.Provider<ReportsDataSource> reportsDataSourceProvider;

    private ScheduledReportsFactory(CapabilitiesModule capabilities, DependencyProviders.Provider<ReportsDataSource> reportsDataSourceProvider) {
        this.capabilities = capabilities;
        this.reportsDataSourceProvider = reportsDataSourceProvider;
    }

    public static ScheduledReportsFactory create(CapabilitiesModule capabilities, DependencyProviders.Provider<ReportsDataSource> reportsDataSourceProvider) {
        return new ScheduledReportsFactory(capabilities, reportsDataSourceProvider);
    }

    @Override
    public final Object get() {
        return DependencyInjection.Preconditions.checkNotNull(this.capabilities.provideScheduledReportsInventory(this.reportsDataSourceProvider.get()));
    }
}
