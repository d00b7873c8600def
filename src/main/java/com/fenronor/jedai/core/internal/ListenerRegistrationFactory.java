package com.fenronor.jedai.core.internal;

import android.os.Handler;

/**
 * Exposes {@link SensorListenerRegistration}.
 */
public final class ListenerRegistrationFactory implements di.Factory {
  private final inject.Provider<SensorField> sensorFieldProvider;

  private final inject.Provider<MotionSensor> motionSensorProvider;

  private final inject.Provider<ListenerConfig> configProvider;

  private final inject.Provider<Handler> handlerProvider;

  private ListenerRegistrationFactory(inject.Provider<SensorField> sensorFieldProvider,
      inject.Provider<MotionSensor> motionSensorProvider, inject.Provider<ListenerConfig> configProvider,
      inject.Provider<Handler> handlerProvider) {
    this.sensorFieldProvider = sensorFieldProvider;
    this.motionSensorProvider = motionSensorProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ListenerRegistrationFactory create(inject.Provider<SensorField> sensorFieldProvider,
      inject.Provider<MotionSensor> motionSensorProvider, inject.Provider<ListenerConfig> configProvider,
      inject.Provider<Handler> handlerProvider) {
    return new ListenerRegistrationFactory(sensorFieldProvider, motionSensorProvider, configProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    return new SensorListenerRegistration(
        sensorFieldProvider.get(), motionSensorProvider.get(), configProvider.get(), handlerProvider.get()
    );
  }
}
