package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.service.JedAITask;

public final class CloneFactory implements lc.b_2<TaskRunner> {
	private final pc.a_2<Context> contextProvider;
	private final pc.a_2<DeviceProperties> propertiesProvider;
	private final pc.a_2<Handler> handlerProvider;
	private final pc.a_2<JedAITask> taskProvider;

	private CloneFactory(pc.a_2<Context> contextProvider, pc.a_2<DeviceProperties> propertiesProvider, pc.a_2<Handler> handlerProvider, pc.a_2<JedAITask> taskProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
    this.handlerProvider = handlerProvider;
    this.taskProvider = taskProvider;
  }

	@Override
	public final TaskRunner get() {
		Context context = this.contextProvider.get();
		DeviceProperties properties = this.propertiesProvider.get();
		Handler handler = this.handlerProvider.get();
		JedAITask task = this.taskProvider.get();
		return new TaskRunner(context, properties, handler, task);
	}

	public static CloneFactory create(pc.a_2<Context> contextProvider, pc.a_2<DeviceProperties> propertiesProvider, pc.a_2<Handler> handlerProvider, pc.a_2<JedAITask> taskProvider) {
    return new CloneFactory(contextProvider, propertiesProvider, handlerProvider, taskProvider);
	}
}
