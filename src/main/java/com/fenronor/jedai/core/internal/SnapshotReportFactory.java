package com.fenronor.jedai.core.internal;

public final class SnapshotReportFactory implements lc.b_2 {

    private final pc.a_2<SnapshotReporterImpl> provider;
    private final CoreModule module;

    private SnapshotReportFactory(CoreModule module, pc.a_2<SnapshotReporterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SnapshotReportFactory create(CoreModule module, pc.a_2<SnapshotReporterImpl> provider) {
        return new SnapshotReportFactory(module, provider);
    }

    @Override
    public final Object get() {
        return lc.d_2.e(module.provideSnapshotReporter(provider.get()));
    }
}
