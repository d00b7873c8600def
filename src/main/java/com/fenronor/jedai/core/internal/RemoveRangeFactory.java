package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;

public final class RemoveRangeFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<SensorManager> sensorManagerProvider;

  private final pc.a_2<DeviceProperties> propertiesProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private final pc.a_2<StateNotifier> stateNotifierProvider;

  private final pc.a_2<Handler> handlerProvider;

  private RemoveRangeFactory(
      pc.a_2<Context> contextProvider,
      pc.a_2<SensorManager> sensorManagerProvider,
      pc.a_2<DeviceProperties> propertiesProvider,
      pc.a_2<SystemTime> timeProvider,
      pc.a_2<StateNotifier> stateNotifierProvider,
      pc.a_2<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.timeProvider = timeProvider;
    this.stateNotifierProvider = stateNotifierProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    return new SensorMonitor(
        contextProvider.get(),
        sensorManagerProvider.get(),
        propertiesProvider.get(),
        timeProvider.get(),
        stateNotifierProvider.get(),
        handlerProvider.get());
  }

  public static RemoveRangeFactory create(
      pc.a_2<Context> contextProvider,
      pc.a_2<SensorManager> sensorManagerProvider,
      pc.a_2<DeviceProperties> propertiesProvider,
      pc.a_2<SystemTime> timeProvider,
      pc.a_2<StateNotifier> stateNotifierProvider,
      pc.a_2<Handler> handlerProvider) {
    return new RemoveRangeFactory(
        contextProvider,
        sensorManagerProvider,
        propertiesProvider,
        timeProvider,
        stateNotifierProvider,
        handlerProvider);
  }
}
