/*
 * Runnable posted by EventLoggingNotifier to hand one activity transition event to one entry's
 * listener on that entry's handler. The listener must be a ResultCallback, or the cast in run
 * throws ClassCastException.
 */
package com.fenronor.jedai.core.internal;

final class EventLoggingNotifierTask implements Runnable {
    private PrioritizedEntry entry;
    private com.google.android.gms.location.ActivityTransitionEvent event;

    EventLoggingNotifierTask(PrioritizedEntry entry, com.google.android.gms.location.ActivityTransitionEvent event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        ((ResultCallback) this.entry.listener).onResult(this.event);
    }
}
