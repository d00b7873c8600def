/*
 * Single-method callback that receives a MicrosegmentsSnapshotReportHandler to act on.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.config.MicrosegmentsSnapshotReportHandler;

public interface ReportHandlerCallback {
    void handle(MicrosegmentsSnapshotReportHandler handler);
}
