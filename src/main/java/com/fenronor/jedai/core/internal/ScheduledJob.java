package com.fenronor.jedai.core.internal;

/** A job run by the scheduler, answering how it ended (PayloadFailureListener). */
public interface ScheduledJob {
    Result execute();

    enum Result {
        COMPLETED
    }
}
