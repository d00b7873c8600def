package com.fenronor.jedai.core.internal;

public final class MicrosegmentsSnapshotFactory implements DependencyInjection.Factory {
    private final DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider;

    private MicrosegmentsSnapshotFactory(DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider) {
        this.locationHistoryProvider = locationHistoryProvider;
    }

    public static MicrosegmentsSnapshotFactory create(DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider) {
        return new MicrosegmentsSnapshotFactory(locationHistoryProvider);
    }

    @Override
    public final Object get() {
        return new MicrosegmentsSnapshotReportHandler(this.locationHistoryProvider.get());
    }
}
