package com.fenronor.jedai.core.internal;

/** What a report row is for: IReportFactory reads its identifier. */
public interface RequestInfo {
    String getIdentifier();
}
