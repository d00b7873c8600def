/*
 * Turns the VisitTracker from its provider into a TagHolder through
 * ServiceFactory.provideTagHolder, with a null check on the result.
 */
package com.fenronor.jedai.core.internal;

public final class ResultProvider2 implements dagger.internal.Factory {
    private final ServiceFactory serviceFactory;
    private final javax.inject.Provider<VisitTracker> visitTrackerProvider;

    private ResultProvider2(
            ServiceFactory serviceFactory,
            javax.inject.Provider<VisitTracker> visitTrackerProvider) {
        this.serviceFactory = serviceFactory;
        this.visitTrackerProvider = visitTrackerProvider;
    }

    public static ResultProvider2 create(
            ServiceFactory serviceFactory,
            javax.inject.Provider<VisitTracker> visitTrackerProvider) {
        return new ResultProvider2(serviceFactory, visitTrackerProvider);
    }

    @Override
    public final Object get() {
        // VisitTracker is the type JedAIStateFactory builds, and TagHolder is a type that
        // JedAIHandlerFactory and DevToolsFactory consume, so this call bridges those types.
        return (TagHolder) dagger.internal.Preconditions.checkNotNullFromProvides(
                serviceFactory.provideTagHolder(visitTrackerProvider.get()));
    }
}
