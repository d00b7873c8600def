/*
 * Dagger factory that supplies the snapshot reporter by passing a SnapshotReporterImpl from its
 * provider through CoreModule.provideSnapshotReporter.
 */
package com.fenronor.jedai.core.internal;

public final class SnapshotReportFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<SnapshotReporterImpl> provider;
    private final CoreModule module;

    private SnapshotReportFactory(CoreModule module, javax.inject.Provider<SnapshotReporterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SnapshotReportFactory create(CoreModule module, javax.inject.Provider<SnapshotReporterImpl> provider) {
        return new SnapshotReportFactory(module, provider);
    }

    @Override
    public final Object get() {
        // The provider is queried on every get call, and checkNotNullFromProvides throws if the
        // module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSnapshotReporter(provider.get()));
    }
}
