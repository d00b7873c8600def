/*
 * Builds a Notifier for injection. Each get() resolves five dependencies from their providers and
 * passes them to the Notifier constructor in this order: an Android Context, DeviceProperties, the
 * stats repository module, a JedAITask and an Android Handler. Nothing is cached, so every call
 * returns a new Notifier. create() is the only way to obtain the factory because its constructor
 * is private.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

public final class NotifyFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;
	private final javax.inject.Provider<StatsRepositoryModule> statsRepositoryProvider;
	private final javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider;
	private final javax.inject.Provider<Handler> handlerProvider;

	private NotifyFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, javax.inject.Provider<StatsRepositoryModule> statsRepositoryProvider, javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider, javax.inject.Provider<Handler> handlerProvider) {
		this.contextProvider = contextProvider;
		this.devicePropertiesProvider = devicePropertiesProvider;
		this.statsRepositoryProvider = statsRepositoryProvider;
		this.taskProvider = taskProvider;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public final Object get() {
		// The argument order must match the Notifier constructor; the Handler comes last and is
		// obtained from its provider on each call.
		return new Notifier(contextProvider.get(), devicePropertiesProvider.get(), statsRepositoryProvider.get(), taskProvider.get(), handlerProvider.get());
	}

	public static NotifyFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, javax.inject.Provider<StatsRepositoryModule> statsRepositoryProvider, javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider, javax.inject.Provider<Handler> handlerProvider) {
		return new NotifyFactory(contextProvider, devicePropertiesProvider, statsRepositoryProvider, taskProvider, handlerProvider);
	}
}
