/*
 * Runnable that holds a RealtimeReporter, a request id and a remaining-attempt count, and calls
 * sendReport with them when run, so a send can be handed to whatever executes it.
 */
package com.fenronor.jedai.core.internal;

final class SendRealtimeReportClosure implements Runnable {

    private RealtimeReporter facade;
    private int requestId;
    private int remainingAttempts;

    SendRealtimeReportClosure(RealtimeReporter reporter, int requestId, int remainingAttempts) {
        super();
        this.facade = reporter;
        this.requestId = requestId;
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public void run() {
        facade.sendReport(requestId, remainingAttempts);
    }
}
