/*
 * Contract for controlling report handling through a report factory and an enabled switch. It also
 * covers operations that clear, load or flush reports, either all at once or for a single tag.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.reporter.IReportFactory;
import com.fenronor.jedai.core.reporter.IScheduledReportsInventory;

public interface ReportController {

    void setFactory(IReportFactory reportFactory);

    void setFactory(IReportFactory reportFactory, boolean copyAll);

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void clearPending();

    void clearAll();

    void clearScheduled(IScheduledReportsInventory reportsInventory);

    void loadReports();

    void loadReport(String tag);

    void flush();

    void flush(String tag);

    void reset();
}
