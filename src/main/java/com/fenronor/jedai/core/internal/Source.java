package com.fenronor.jedai.core.internal;

/** A report source: IReportFactory reads its description; IScheduledReportsInventory refreshes a set of them. */
public interface Source {
    String getDescription();
}
