/*
 * Produces ReceiverDispatcher instances from a Context provider and a Handler provider, resolving
 * both on each get.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

public final class ReceiverDispatcherFactory implements dagger.internal.Factory<ReceiverDispatcher> {
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<Handler> handlerProvider;

	private ReceiverDispatcherFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

	/**
	 * Every call yields a new dispatcher, which creates its own IntentReceiver and an empty
	 * listener list, so listeners added to one dispatcher are not seen by another.
	 */
	@Override
	public final ReceiverDispatcher get() {
		Context context = this.contextProvider.get();
		Handler handler = this.handlerProvider.get();
		return new ReceiverDispatcher(context, handler);
	}

	public static ReceiverDispatcherFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Handler> handlerProvider) {
		return new ReceiverDispatcherFactory(contextProvider, handlerProvider);
	}
}
