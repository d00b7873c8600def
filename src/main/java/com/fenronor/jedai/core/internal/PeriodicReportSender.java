package com.fenronor.jedai.core.internal;

/** Sends the SDK's periodic reports; the dev tools ask it to send all of them now. */
public interface PeriodicReportSender {
    void sendAllReports();
}
