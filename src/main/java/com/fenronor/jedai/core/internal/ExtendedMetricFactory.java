/*
 * Assembles an ErrorReporter from four providers: a ReportConfidence, the Android Context, a
 * ReportIDCreator and the DeviceProperties. create() only captures the providers and nothing is
 * resolved until get() runs. Each get() call builds a fresh reporter from whatever the providers
 * return then.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ExtendedMetricFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ReportConfidence> confidenceProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<com.fenronor.jedai.core.reporter.ReportIDCreator> creatorProvider;
    private final javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;

    private ExtendedMetricFactory(javax.inject.Provider<ReportConfidence> provider, javax.inject.Provider<Context> provider2, javax.inject.Provider<com.fenronor.jedai.core.reporter.ReportIDCreator> provider3, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> provider4) {
        this.confidenceProvider = provider;
        this.contextProvider = provider2;
        this.creatorProvider = provider3;
        this.propertiesProvider = provider4;
    }

    public static ExtendedMetricFactory create(javax.inject.Provider<ReportConfidence> provider, javax.inject.Provider<Context> provider2, javax.inject.Provider<com.fenronor.jedai.core.reporter.ReportIDCreator> provider3, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> provider4) {
        return new ExtendedMetricFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // Providers are read in field order, which must line up with the ErrorReporter
        // constructor's parameter order, so a change to either side needs the other updated.
        return new ErrorReporter(this.confidenceProvider.get(), this.contextProvider.get(), this.creatorProvider.get(), this.propertiesProvider.get());
    }
}
