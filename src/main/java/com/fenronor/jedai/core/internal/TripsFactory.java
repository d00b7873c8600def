package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class TripsFactory implements lc.b_2 {

    private final pc.a_2<Context> contextProvider;

    private final pc.a_2<InternalFileResolver> resolverProvider;

    private final pc.a_2<ReportSender> sendProvider;

    private TripsFactory(pc.a_2<Context> contextProvider,
                         pc.a_2<InternalFileResolver> resolverProvider,
                         pc.a_2<ReportSender> sendProvider) {
        this.contextProvider = contextProvider;
        this.resolverProvider = resolverProvider;
        this.sendProvider = sendProvider;
    }

    public static TripsFactory create(pc.a_2<Context> contextProvider,
                                      pc.a_2<InternalFileResolver> resolverProvider,
                                      pc.a_2<ReportSender> sendProvider) {
        return new TripsFactory(contextProvider, resolverProvider, sendProvider);
    }

    @Override
    public Object get() {
        return new TripsRepository(this.contextProvider.get(), this.resolverProvider.get(), this.sendProvider.get());
    }
}
