package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

public final class ReceiverDispatcherFactory implements lc.b_2<ReceiverDispatcher> {
	private final pc.a_2<Context> contextProvider;
	private final pc.a_2<Handler> handlerProvider;

	private ReceiverDispatcherFactory(pc.a_2<Context> contextProvider, pc.a_2<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

	@Override
	public final ReceiverDispatcher get() {
		Context context = this.contextProvider.get();
		Handler handler = this.handlerProvider.get();
		return new ReceiverDispatcher(context, handler);
	}

	public static ReceiverDispatcherFactory create(pc.a_2<Context> contextProvider, pc.a_2<Handler> handlerProvider) {
		return new ReceiverDispatcherFactory(contextProvider, handlerProvider);
	}
}
