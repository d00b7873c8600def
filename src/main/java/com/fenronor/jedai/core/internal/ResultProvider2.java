package com.fenronor.jedai.core.internal;

public final class ResultProvider2 implements lc.b_2 {
    private final ServiceFactory serviceFactory;
    private final pc.a_2<VisitTracker> visitTrackerProvider;

    private ResultProvider2(
            ServiceFactory serviceFactory,
            pc.a_2<VisitTracker> visitTrackerProvider) {
        this.serviceFactory = serviceFactory;
        this.visitTrackerProvider = visitTrackerProvider;
    }

    public static ResultProvider2 create(
            ServiceFactory serviceFactory,
            pc.a_2<VisitTracker> visitTrackerProvider) {
        return new ResultProvider2(serviceFactory, visitTrackerProvider);
    }

    @Override
    public final Object get() {
        return (TagHolder) lc.d_2.e(
                serviceFactory.provideTagHolder(visitTrackerProvider.get()));
    }
}
