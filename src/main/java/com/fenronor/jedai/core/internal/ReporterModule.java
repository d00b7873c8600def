/*
 * Provider methods that supply reporter collaborators: a ReportIDCreator, a
 * FusedLocationProviderApi, a GeofenceRemover, an IntervalScheduler and a ConfidenceSource
 * binding. Every method except confidence constructs a new object on each call, while confidence
 * returns its argument unchanged.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ReporterModule {
    public final com.fenronor.jedai.core.reporter.ReportIDCreator createReportIdCreator(Context context, com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory preferencesFactory, ReportInventory reportsInventory, DataCollectors collectors) {
        // All four arguments are passed through in the same order they are received.
        return new com.fenronor.jedai.core.reporter.ReportIDCreator(context, preferencesFactory, reportsInventory, collectors);
    }

    public final FusedLocationProviderApi fusedLocationProviderApi(Context context, com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory preferencesFactory) {
        return new FusedLocationProviderApi();
    }

    public final GeofenceRemover createGeofenceRemover(com.fenronor.jedai.core.common.SystemTime timeSource) {
        // The GeofenceRemover receives only the SystemTime.
        return new GeofenceRemover(timeSource);
    }

    public final IntervalScheduler createIntervalScheduler(LocationFlusher locationFlusher, com.fenronor.jedai.core.common.SystemTime systemTime, com.fenronor.jedai.core.reporter.ReportIDCreator reportIdCreator, com.fenronor.jedai.core.repository.location.LocationHistory locationHistory, JedAiDatabaseHelper jedaiDatabaseHelper) {
        return new IntervalScheduler(reportIdCreator);
    }

    /**
     * Binds the ConfidenceSource interface to MockConfidenceSource by returning the injected
     * instance itself.
     */
    public final ConfidenceSource confidence(MockConfidenceSource mockMode) {
        return mockMode;
    }
}
