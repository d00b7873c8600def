/*
 * Dagger factory that pulls a LocationHistoryProvider on each get() and wraps it in a new
 * MicrosegmentsSnapshotReportHandler.
 */
package com.fenronor.jedai.core.internal;

public final class MicrosegmentsSnapshotFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;

    private MicrosegmentsSnapshotFactory(javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider) {
        this.locationHistoryProvider = locationHistoryProvider;
    }

    public static MicrosegmentsSnapshotFactory create(javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider) {
        return new MicrosegmentsSnapshotFactory(locationHistoryProvider);
    }

    @Override
    public final Object get() {
        // Unlike the factories backed by a module, this one adds no null check; the provider's
        // result goes straight to the constructor.
        return new MicrosegmentsSnapshotReportHandler(this.locationHistoryProvider.get());
    }
}
