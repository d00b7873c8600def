package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ExtendedMetricFactory implements lc.b_2 {
    private final pc.a_2<ConfidenceSource> confidenceProvider;
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<com.fenronor.jedai.core.reporter.ReportIDCreator> creatorProvider;
    private final pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;

    private ExtendedMetricFactory(pc.a_2<ConfidenceSource> provider, pc.a_2<Context> provider2, pc.a_2<com.fenronor.jedai.core.reporter.ReportIDCreator> provider3, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> provider4) {
        this.confidenceProvider = provider;
        this.contextProvider = provider2;
        this.creatorProvider = provider3;
        this.propertiesProvider = provider4;
    }

    public static ExtendedMetricFactory create(pc.a_2<ConfidenceSource> provider, pc.a_2<Context> provider2, pc.a_2<com.fenronor.jedai.core.reporter.ReportIDCreator> provider3, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> provider4) {
        return new ExtendedMetricFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        return new ExtendedMetricReporter(this.confidenceProvider.get(), this.contextProvider.get(), this.creatorProvider.get(), this.propertiesProvider.get());
    }
}
