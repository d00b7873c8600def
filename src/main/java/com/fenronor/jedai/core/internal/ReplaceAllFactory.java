/*
 * Produces a TaskSensorMonitor from a context, sensor manager, device properties, system time and
 * JedAITask, each resolved from its provider when get runs. A LocationListenerRegistry provider is
 * also stored and resolved on every get. Its value is discarded, so only whatever resolving it
 * does takes effect. Provider calls follow a fixed order: the four leading providers, then the
 * registry, then the task.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.JedAITask;

public final class ReplaceAllFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SensorManager> sensorManagerProvider;

  private final javax.inject.Provider<DeviceProperties> propertiesProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private final javax.inject.Provider<LocationListenerRegistry> listenerRegistryProvider;

  private final javax.inject.Provider<JedAITask> taskProvider;

  private ReplaceAllFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider,
      javax.inject.Provider<SystemTime> timeProvider,
      javax.inject.Provider<LocationListenerRegistry> listenerRegistryProvider,
      javax.inject.Provider<JedAITask> taskProvider) {
    this.contextProvider = contextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.timeProvider = timeProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public final Object get() {
    // Pulling values into locals pins the order. Context, sensor manager, properties and time are
    // all obtained before the registry, and the task last.
    Context context = contextProvider.get();
    SensorManager sensorManager = sensorManagerProvider.get();
    DeviceProperties properties = propertiesProvider.get();
    SystemTime time = timeProvider.get();
    // The registry is resolved but not passed on
    listenerRegistryProvider.get();
    // Each call builds a new monitor; nothing is cached in this factory.
    return new TaskSensorMonitor(
        context,
        sensorManager,
        properties,
        time,
        taskProvider.get());
  }

  /**
   * Stores all six providers, the registry included, and resolves none of them until get.
   */
  public static ReplaceAllFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider,
      javax.inject.Provider<SystemTime> timeProvider,
      javax.inject.Provider<LocationListenerRegistry> listenerRegistryProvider,
      javax.inject.Provider<JedAITask> taskProvider) {
    return new ReplaceAllFactory(
        contextProvider,
        sensorManagerProvider,
        propertiesProvider,
        timeProvider,
        listenerRegistryProvider,
        taskProvider);
  }
}
