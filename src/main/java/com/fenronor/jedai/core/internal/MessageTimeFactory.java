package com.fenronor.jedai.core.internal;

public final class MessageTimeFactory implements lc.b_2 {
	private final pc.a_2<MessageHandler> messageProvider;
	private final pc.a_2<com.fenronor.jedai.core.common.SystemTime> timeProvider;

	private MessageTimeFactory(pc.a_2<MessageHandler> messageProvider, pc.a_2<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
		this.messageProvider = messageProvider;
		this.timeProvider = timeProvider;
	}

	@Override
	public final Object get() {
		return new MessageTime(messageProvider.get(), timeProvider.get());
	}

	public static MessageTimeFactory create(pc.a_2<MessageHandler> messageProvider, pc.a_2<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
		return new MessageTimeFactory(messageProvider, timeProvider);
	}
}
