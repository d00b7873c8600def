package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Injection.Checks;
import com.fenronor.jedai.core.internal.Providers.Source;
import com.fenronor.jedai.core.reporter.ReportIDCreator;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class ReportIdCreatorFactory implements Binding {
    private final ReportModule geofences;
    private final Source<Context> contextProvider;
    private final Source<ISharedPreferencesFactory> factoryProvider;
    private final Source<SnapshotReportRequest> reportProvider;
    private final Source<TripRangeQuery> tripsProvider;

    private ReportIdCreatorFactory(ReportModule geofences, Source<Context> contextProvider,
                             Source<ISharedPreferencesFactory> factoryProvider,
                             Source<SnapshotReportRequest> reportProvider,
                             Source<TripRangeQuery> tripsProvider) {
        this.geofences = geofences;
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
        this.reportProvider = reportProvider;
        this.tripsProvider = tripsProvider;
    }

    public static ReportIdCreatorFactory create(
            ReportModule geofences,
            Source<Context> contextProvider,
            Source<ISharedPreferencesFactory> factoryProvider,
            Source<SnapshotReportRequest> reportProvider,
            Source<TripRangeQuery> tripsProvider) {
        return new ReportIdCreatorFactory(geofences, contextProvider, factoryProvider, reportProvider, tripsProvider);
    }

    @Override
    public final Object get() {
        return (ReportIDCreator) Checks.checkProvided(geofences.provideReportIdCreator(this.contextProvider.get(), this.factoryProvider.get(), this.reportProvider.get(), this.tripsProvider.get()));
    }
}
