package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Exposes {@link SensorModule}.
 */
public final class SensorModuleFactory implements di.Factory {
  private final inject.Provider<Context> contextProvider;

  private final inject.Provider<SensorManager> sensorManagerProvider;

  private final inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;

  private final inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;

  private final inject.Provider<TimerController> timerControllerProvider;

  private final inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider;

  private final inject.Provider<ServiceStateNotifier> notifierProvider;

  private final inject.Provider<Handler> handlerProvider;

  private SensorModuleFactory(inject.Provider<Context> contextProvider,
      inject.Provider<SensorManager> sensorManagerProvider,
      inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider,
      inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider,
      inject.Provider<TimerController> timerControllerProvider,
      inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider, inject.Provider<ServiceStateNotifier> notifierProvider,
      inject.Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.taskProvider = taskProvider;
    this.notifierProvider = notifierProvider;
    this.handlerProvider = handlerProvider;
  }

  public static SensorModuleFactory create(inject.Provider<Context> contextProvider,
      inject.Provider<SensorManager> sensorManagerProvider,
      inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider,
      inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider,
      inject.Provider<TimerController> timerControllerProvider,
      inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider, inject.Provider<ServiceStateNotifier> notifierProvider,
      inject.Provider<Handler> handlerProvider) {
    return new SensorModuleFactory(contextProvider, sensorManagerProvider, devicePropertiesProvider, systemTimeProvider, timerControllerProvider, taskProvider, notifierProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    return new SensorModule(
        contextProvider.get(), sensorManagerProvider.get(), devicePropertiesProvider.get(), systemTimeProvider.get(), timerControllerProvider.get(), taskProvider.get(), notifierProvider.get(), handlerProvider.get()
    );
  }
}
