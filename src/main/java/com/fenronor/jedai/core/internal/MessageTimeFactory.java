/*
 * Builds a new MessageTime on each get() from a MessageHandler and a SystemTime, each drawn from
 * its provider at call time, with no null check on the result.
 */
package com.fenronor.jedai.core.internal;

public final class MessageTimeFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<MessageHandler> messageProvider;
	private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

	private MessageTimeFactory(javax.inject.Provider<MessageHandler> messageProvider, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
		this.messageProvider = messageProvider;
		this.timeProvider = timeProvider;
	}

	@Override
	public final Object get() {
		return new MessageTime(messageProvider.get(), timeProvider.get());
	}

	/**
	 * This is the only entry point, since the constructor is private.
	 */
	public static MessageTimeFactory create(javax.inject.Provider<MessageHandler> messageProvider, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
		return new MessageTimeFactory(messageProvider, timeProvider);
	}
}
