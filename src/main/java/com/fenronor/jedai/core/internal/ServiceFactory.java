package com.fenronor.jedai.core.internal;

/**
 * Module of the visit sensing: the {@link TagHolder} is the {@link VisitTracker} (ResultProvider2).
 */
public final class ServiceFactory {
    public final TagHolder provideTagHolder(VisitTracker visitTracker) {
        return visitTracker;
    }
}
