/*
 * Dagger factory that delegates to CapabilitiesModule.provideScheduledReportsInventory and passes
 * it a ReportsDataSource resolved from the provider on every get() call.
 */
package com.fenronor.jedai.core.internal;

public final class ScheduledReportsFactory implements dagger.internal.Factory {
    private final CapabilitiesModule capabilities;

    private final javax.inject.Provider<ReportsDataSource> reportsDataSourceProvider;

    private ScheduledReportsFactory(CapabilitiesModule capabilities, javax.inject.Provider<ReportsDataSource> reportsDataSourceProvider) {
        this.capabilities = capabilities;
        this.reportsDataSourceProvider = reportsDataSourceProvider;
    }

    public static ScheduledReportsFactory create(CapabilitiesModule capabilities, javax.inject.Provider<ReportsDataSource> reportsDataSourceProvider) {
        return new ScheduledReportsFactory(capabilities, reportsDataSourceProvider);
    }

    @Override
    public final Object get() {
        // checkNotNull turns a null inventory from the module into an immediate
        // NullPointerException, so injection never receives null.
        return dagger.internal.Preconditions.checkNotNull(this.capabilities.provideScheduledReportsInventory(this.reportsDataSourceProvider.get()));
    }
}
