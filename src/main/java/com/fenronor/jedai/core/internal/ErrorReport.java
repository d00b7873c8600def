package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.reporter.ReportIDCreator;

/** One error report (ErrorReporter): who sends it, and the throwable it is about once populated. */
public class ErrorReport {
    private final Context context;
    private final ReportIDCreator reportIdCreator;
    private final DeviceProperties deviceProperties;
    private Throwable throwable;
    private ReportType reportType;
    private boolean error;

    public ErrorReport(Context context, ReportIDCreator reportIdCreator, DeviceProperties deviceProperties) {
        this.context = context;
        this.reportIdCreator = reportIdCreator;
        this.deviceProperties = deviceProperties;
    }

    public void populate(Throwable throwable, ReportType reportType, boolean error) {
        this.throwable = throwable;
        this.reportType = reportType;
        this.error = error;
    }

    public enum ReportType {
        DEFAULT
    }
}
