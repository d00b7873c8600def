package com.fenronor.jedai.core.internal;

/**
 * Sends a realtime report; {@link SendRealtimeReportClosure} runs it later with the attempts left.
 */
public interface RealtimeReporter {
    void sendReport(int requestId, int remainingAttempts);
}
