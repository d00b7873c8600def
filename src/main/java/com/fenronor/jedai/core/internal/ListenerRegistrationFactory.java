/*
 * Dagger factory that builds a new SensorListenerRegistration on each get() call. It uses four
 * providers stored once by create. Nothing is cached, so every instance receives whatever each
 * provider yields at the moment get() runs.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

/**
 * Exposes {@link SensorListenerRegistration}.
 */
public final class ListenerRegistrationFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SensorField> sensorFieldProvider;

  private final javax.inject.Provider<MotionSensor> motionSensorProvider;

  private final javax.inject.Provider<ListenerConfig> configProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  /**
   * Private, so instances come only through the static create method.
   */
  private ListenerRegistrationFactory(javax.inject.Provider<SensorField> sensorFieldProvider,
      javax.inject.Provider<MotionSensor> motionSensorProvider, javax.inject.Provider<ListenerConfig> configProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    this.sensorFieldProvider = sensorFieldProvider;
    this.motionSensorProvider = motionSensorProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ListenerRegistrationFactory create(javax.inject.Provider<SensorField> sensorFieldProvider,
      javax.inject.Provider<MotionSensor> motionSensorProvider, javax.inject.Provider<ListenerConfig> configProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    return new ListenerRegistrationFactory(sensorFieldProvider, motionSensorProvider, configProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    // Providers are queried positionally in the constructor's parameter order: field, sensor,
    // config, handler. Swapping two of them here would mis-wire the registration.
    return new SensorListenerRegistration(
        sensorFieldProvider.get(), motionSensorProvider.get(), configProvider.get(), handlerProvider.get()
    );
  }
}
