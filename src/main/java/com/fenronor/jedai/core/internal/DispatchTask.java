/*
 * Runnable delivering one intent to every listener of a receiver's dispatcher.
 */
package com.fenronor.jedai.core.internal;

import android.content.Intent;

final class DispatchTask implements Runnable {
	private IntentReceiver receiver;
	private Intent intent;

	DispatchTask(IntentReceiver receiver, Intent intent) {
		super();
		this.receiver = receiver;
		this.intent = intent;
	}

	@Override public final void run() {
		// The list is read at run time, so listeners added after posting still get this intent.
		for (IntentListener listener : receiver.dispatcher.listeners) {
			listener.onIntent(intent);
		}
	}
}
