package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

public final class HandlerFactory implements lc.b_2 {
	private final HandlerModule resultFactory;
	private final pc.a_2<HandlerThread> handlerThreadProvider;

	private HandlerFactory(HandlerModule resultFactory, pc.a_2<HandlerThread> handlerThreadProvider) {
		this.resultFactory = resultFactory;
		this.handlerThreadProvider = handlerThreadProvider;
	}

	@Override
	public final Object get() {
		return lc.d_2.e(resultFactory.provideHandler(handlerThreadProvider.get()));
	}

	public static HandlerFactory create(HandlerModule resultFactory, pc.a_2<HandlerThread> handlerThreadProvider) {
		return new HandlerFactory(resultFactory, handlerThreadProvider);
	}
}
