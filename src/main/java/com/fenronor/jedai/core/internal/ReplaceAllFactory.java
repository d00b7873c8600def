package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.JedAITask;

public final class ReplaceAllFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<SensorManager> sensorManagerProvider;

  private final pc.a_2<DeviceProperties> propertiesProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private final pc.a_2<LocationListenerRegistry> listenerRegistryProvider;

  private final pc.a_2<JedAITask> taskProvider;

  private ReplaceAllFactory(
      pc.a_2<Context> contextProvider,
      pc.a_2<SensorManager> sensorManagerProvider,
      pc.a_2<DeviceProperties> propertiesProvider,
      pc.a_2<SystemTime> timeProvider,
      pc.a_2<LocationListenerRegistry> listenerRegistryProvider,
      pc.a_2<JedAITask> taskProvider) {
    this.contextProvider = contextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.timeProvider = timeProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    SensorManager sensorManager = sensorManagerProvider.get();
    DeviceProperties properties = propertiesProvider.get();
    SystemTime time = timeProvider.get();
    // The registry is resolved but not passed on
    listenerRegistryProvider.get();
    return new TaskSensorMonitor(
        context,
        sensorManager,
        properties,
        time,
        taskProvider.get());
  }

  public static ReplaceAllFactory create(
      pc.a_2<Context> contextProvider,
      pc.a_2<SensorManager> sensorManagerProvider,
      pc.a_2<DeviceProperties> propertiesProvider,
      pc.a_2<SystemTime> timeProvider,
      pc.a_2<LocationListenerRegistry> listenerRegistryProvider,
      pc.a_2<JedAITask> taskProvider) {
    return new ReplaceAllFactory(
        contextProvider,
        sensorManagerProvider,
        propertiesProvider,
        timeProvider,
        listenerRegistryProvider,
        taskProvider);
  }
}
