/*
 * Dagger factory that obtains a ReportIDCreator from ReportModule. It feeds the module a Context,
 * a shared-preferences factory, a snapshot report request and a trip range query. create only
 * stores the module and the four providers. get resolves the providers, calls the module's provide
 * method and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.fenronor.jedai.core.reporter.ReportIDCreator;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class ReportIdCreatorFactory implements Factory {
    /**
     * The module is held directly, not through a provider; its provideReportIdCreator method
     * builds the result.
     */
    private final ReportModule geofences;
    private final Provider<Context> contextProvider;
    private final Provider<ISharedPreferencesFactory> factoryProvider;
    private final Provider<SnapshotReportRequest> reportProvider;
    private final Provider<TripRangeQuery> tripsProvider;

    private ReportIdCreatorFactory(ReportModule geofences, Provider<Context> contextProvider,
                             Provider<ISharedPreferencesFactory> factoryProvider,
                             Provider<SnapshotReportRequest> reportProvider,
                             Provider<TripRangeQuery> tripsProvider) {
        this.geofences = geofences;
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
        this.reportProvider = reportProvider;
        this.tripsProvider = tripsProvider;
    }

    public static ReportIdCreatorFactory create(
            ReportModule geofences,
            Provider<Context> contextProvider,
            Provider<ISharedPreferencesFactory> factoryProvider,
            Provider<SnapshotReportRequest> reportProvider,
            Provider<TripRangeQuery> tripsProvider) {
        return new ReportIdCreatorFactory(geofences, contextProvider, factoryProvider, reportProvider, tripsProvider);
    }

    @Override
    public final Object get() {
        // The providers run in argument order (context, preferences factory, report request,
        // trips) before the module is called. If the module returns null, the Dagger check throws
        // NullPointerException.
        return (ReportIDCreator) Preconditions.checkNotNullFromProvides(geofences.provideReportIdCreator(this.contextProvider.get(), this.factoryProvider.get(), this.reportProvider.get(), this.tripsProvider.get()));
    }
}
