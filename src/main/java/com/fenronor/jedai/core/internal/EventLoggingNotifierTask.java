package com.fenronor.jedai.core.internal;

final class EventLoggingNotifierTask implements Runnable {
    private PrioritizedEntry entry;
    private k6.e_2 event;

    EventLoggingNotifierTask(PrioritizedEntry entry, k6.e_2 event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        ((ResultCallback) this.entry.listener).onResult(this.event);
    }
}
