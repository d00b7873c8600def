/*
 * Runnable that delivers one state and time pair to one entry's listener on its handler. The
 * listener must be a ValueListener, or the cast throws ClassCastException.
 */
package com.fenronor.jedai.core.internal;

final class StateNotifierTask implements Runnable {
    private PrioritizedEntry entry;
    private int state;
    private long time;

    StateNotifierTask(PrioritizedEntry entry, int state, long time) {
        this.entry = entry;
        this.state = state;
        this.time = time;
    }

    @Override
    public final void run() {
        ((ValueListener) this.entry.listener).onValue(this.state, this.time);
    }
}
