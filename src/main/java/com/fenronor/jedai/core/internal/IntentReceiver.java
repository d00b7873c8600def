/*
 * BroadcastReceiver that defers each received intent to its dispatcher's Handler.
 */
package com.fenronor.jedai.core.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiver extends BroadcastReceiver {
	final ReceiverDispatcher dispatcher;

	IntentReceiver(ReceiverDispatcher dispatcher) {
		super();
		this.dispatcher = dispatcher;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// onReceive returns at once; a DispatchTask runs the listeners later on the handler's
		// Looper thread.
		dispatcher.handler.post(new DispatchTask(this, intent));
	}
}
