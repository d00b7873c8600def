/*
 * Produces a SensorMonitor by resolving six providers: context, sensor manager, device properties,
 * system time, state notifier and handler. It passes them to the SensorMonitor constructor in that
 * order. create and the private constructor only store the providers. Each get resolves all six
 * again and builds a fresh monitor, so whether monitors share collaborators depends on how each
 * provider is scoped.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;

public final class RemoveRangeFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SensorManager> sensorManagerProvider;

  private final javax.inject.Provider<DeviceProperties> propertiesProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private final javax.inject.Provider<StateNotifier> stateNotifierProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  private RemoveRangeFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider,
      javax.inject.Provider<SystemTime> timeProvider,
      javax.inject.Provider<StateNotifier> stateNotifierProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.timeProvider = timeProvider;
    this.stateNotifierProvider = stateNotifierProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in declaration order. A
   * provider that throws stops construction before the later ones are asked. No null check is
   * applied to the result.
   */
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

  /**
   * Each provider has a distinct element type, so the compiler rejects a swapped argument order.
   */
  public static RemoveRangeFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SensorManager> sensorManagerProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider,
      javax.inject.Provider<SystemTime> timeProvider,
      javax.inject.Provider<StateNotifier> stateNotifierProvider,
      javax.inject.Provider<Handler> handlerProvider) {
    return new RemoveRangeFactory(
        contextProvider,
        sensorManagerProvider,
        propertiesProvider,
        timeProvider,
        stateNotifierProvider,
        handlerProvider);
  }
}
