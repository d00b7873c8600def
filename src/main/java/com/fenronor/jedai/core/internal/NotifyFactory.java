package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

public final class NotifyFactory implements lc.b_2 {
	private final pc.a_2<Context> contextProvider;
	private final pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;
	private final pc.a_2<StatsRepositoryModule> statsRepositoryProvider;
	private final pc.a_2<com.fenronor.jedai.core.service.JedAITask> taskProvider;
	private final pc.a_2<Handler> handlerProvider;

	private NotifyFactory(pc.a_2<Context> contextProvider, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, pc.a_2<StatsRepositoryModule> statsRepositoryProvider, pc.a_2<com.fenronor.jedai.core.service.JedAITask> taskProvider, pc.a_2<Handler> handlerProvider) {
		this.contextProvider = contextProvider;
		this.devicePropertiesProvider = devicePropertiesProvider;
		this.statsRepositoryProvider = statsRepositoryProvider;
		this.taskProvider = taskProvider;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public final Object get() {
		return new Notifier(contextProvider.get(), devicePropertiesProvider.get(), statsRepositoryProvider.get(), taskProvider.get(), handlerProvider.get());
	}

	public static NotifyFactory create(pc.a_2<Context> contextProvider, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, pc.a_2<StatsRepositoryModule> statsRepositoryProvider, pc.a_2<com.fenronor.jedai.core.service.JedAITask> taskProvider, pc.a_2<Handler> handlerProvider) {
		return new NotifyFactory(contextProvider, devicePropertiesProvider, statsRepositoryProvider, taskProvider, handlerProvider);
	}
}
