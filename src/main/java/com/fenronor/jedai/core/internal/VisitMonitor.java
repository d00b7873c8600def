package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.visit.Visit;

/** What the user state and the dev tools read from the visit detection: the current visit, and clearing the stored visits. */
public interface VisitMonitor {
    Visit getVisit();

    void clearVisits();
}
