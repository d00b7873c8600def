/*
 * Builds TaskRunner instances for Dagger from four providers: the Android Context,
 * DeviceProperties, Handler and JedAITask. The constructor is private, so create is the only way
 * to get a factory. get pulls a value from every provider on each call and passes all four to the
 * TaskRunner constructor.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.service.JedAITask;

public final class CloneFactory implements dagger.internal.Factory<TaskRunner> {
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<DeviceProperties> propertiesProvider;
	private final javax.inject.Provider<Handler> handlerProvider;
	private final javax.inject.Provider<JedAITask> taskProvider;

	private CloneFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DeviceProperties> propertiesProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<JedAITask> taskProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
    this.handlerProvider = handlerProvider;
    this.taskProvider = taskProvider;
  }

	/**
	 * Each call constructs a new TaskRunner, querying providers in the order context, properties,
	 * handler, task; whether those values are shared instances depends on how the providers were
	 * bound.
	 */
	@Override
	public final TaskRunner get() {
		Context context = this.contextProvider.get();
		DeviceProperties properties = this.propertiesProvider.get();
		Handler handler = this.handlerProvider.get();
		JedAITask task = this.taskProvider.get();
		return new TaskRunner(context, properties, handler, task);
	}

	public static CloneFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DeviceProperties> propertiesProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<JedAITask> taskProvider) {
    return new CloneFactory(contextProvider, propertiesProvider, handlerProvider, taskProvider);
	}
}
