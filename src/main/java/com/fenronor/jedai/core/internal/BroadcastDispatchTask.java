/*
 * Runnable that pairs a registry entry with an intent, so that when a handler runs it, the entry's
 * listener, cast to IntentListener, receives the intent.
 */
package com.fenronor.jedai.core.internal;

import android.content.Intent;

final class BroadcastDispatchTask implements Runnable {
    private PrioritizedEntry entry;
    private Intent intent;

    BroadcastDispatchTask(final PrioritizedEntry entry, final Intent intent) {
        this.entry = entry;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ((IntentListener) entry.listener).onIntent(intent);
    }
}
