package com.fenronor.jedai.core.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

// Holds the broadcast receiver whose intents are handed to the listeners on the handler's thread.
public final class ReceiverDispatcher {
	public final Context context;

	final Handler handler;
	public List<IntentListener> listeners;
	public final BroadcastReceiver receiver;

	public ReceiverDispatcher(Context context, Handler handler) {
		super();
		this.receiver = new IntentReceiver(this);
		this.listeners = new ArrayList<>();
		this.context = context;
		this.handler = handler;
	}
}
