/*
 * Dagger factory that assembles a new SensorModule on every get() call from eight providers. They
 * cover context, the system SensorManager, device properties, system time, a timer controller, a
 * JedAITask, a state notifier and a Handler. create stores the providers once. Nothing is cached
 * between calls, so each module receives fresh results from each provider at the moment of the
 * call. Provider order matters because all eight are passed positionally.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Exposes {@link SensorModule}.
 */
public final class SensorModuleFactory implements dagger.internal.Factory {
  /**
   * Supplies the Android Context passed first to the module.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the SensorManager that the module receives alongside the context.
   */
  private final javax.inject.Provider<SensorManager> sensorManagerProvider;

  private final javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;

  private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;

  private final javax.inject.Provider<TimerController> timerControllerProvider;

  private final javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider;

  private final javax.inject.Provider<ServiceStateNotifier> notifierProvider;

  /**
   * Supplies the Handler, passed last to the SensorModule constructor.
   */
  private final javax.inject.Provider<Handler> handlerProvider;

  /**
   * Private, so instances come only through the static create method, which takes the same eight
   * providers in the same order.
   */
  private SensorModuleFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider,
      javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider,
      javax.inject.Provider<TimerController> timerControllerProvider,
      javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider, javax.inject.Provider<ServiceStateNotifier> notifierProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.taskProvider = taskProvider;
    this.notifierProvider = notifierProvider;
    this.handlerProvider = handlerProvider;
  }

  public static SensorModuleFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider,
      javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider,
      javax.inject.Provider<TimerController> timerControllerProvider,
      javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> taskProvider, javax.inject.Provider<ServiceStateNotifier> notifierProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    return new SensorModuleFactory(contextProvider, sensorManagerProvider, devicePropertiesProvider, systemTimeProvider, timerControllerProvider, taskProvider, notifierProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    // Each provider is queried once per call, in the constructor's parameter order from context
    // through handler. Adding or reordering a dependency requires matching changes in the fields,
    // in both the constructor and create, and here.
    return new SensorModule(
        contextProvider.get(), sensorManagerProvider.get(), devicePropertiesProvider.get(), systemTimeProvider.get(), timerControllerProvider.get(), taskProvider.get(), notifierProvider.get(), handlerProvider.get()
    );
  }
}
