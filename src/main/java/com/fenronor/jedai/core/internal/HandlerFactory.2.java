package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

public final class HandlerFactory implements dagger.internal.Factory {
	private final ThreadHelper resultFactory;
	private final javax.inject.Provider<HandlerThread> handlerThreadProvider;

	private HandlerFactory(ThreadHelper resultFactory, javax.inject.Provider<HandlerThread> handlerThreadProvider) {
		this.resultFactory = resultFactory;
		this.handlerThreadProvider = handlerThreadProvider;
	}

	@Override
	public final Object get() {
		return dagger.internal.Preconditions.checkNotNullFromProvides(resultFactory.provideHandler(handlerThreadProvider.get()));
	}

	public static HandlerFactory create(ThreadHelper resultFactory, javax.inject.Provider<HandlerThread> handlerThreadProvider) {
		return new HandlerFactory(resultFactory, handlerThreadProvider);
	}
}
