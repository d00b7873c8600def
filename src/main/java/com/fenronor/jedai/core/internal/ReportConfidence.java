package com.fenronor.jedai.core.internal;

import java.io.IOException;

/** Where ErrorReporter sends its error reports; reset after each report. */
public interface ReportConfidence {
    void reset();

    void send(ErrorReport report, boolean flag) throws IOException;
}
