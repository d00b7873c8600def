package com.fenronor.jedai.core.internal;

/** Where a report row's data lies: IReportFactory reads how many entries it holds. */
public interface FilePath {
    int getCount();
}
