/*
 * Assembles a LastFileLines instance from nine dependencies: the Android Context, a battery
 * broadcast receiver, device properties, install, day-start and weekend-begin markers, a field
 * merger, a config listener and a JedAITask. Every get() call builds a fresh object and asks each
 * provider for its value again. The constructor is private, so the factory is built only through
 * the static create method.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.service.JedAITask;

public final class LastFileLinesFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BatteryBroadcastReceiver> receiverProvider;

  private final javax.inject.Provider<DeviceProperties> propertiesProvider;

  private final javax.inject.Provider<InstallDate> installDateProvider;

  private final javax.inject.Provider<FieldMerger> fieldMergerProvider;

  private final javax.inject.Provider<DayStart> dayStartProvider;

  private final javax.inject.Provider<ConfigListener> listenerProvider;

  private final javax.inject.Provider<WeekendBegin> weekendBeginProvider;

  private final javax.inject.Provider<JedAITask> taskProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  private LastFileLinesFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BatteryBroadcastReceiver> receiverProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider,
      javax.inject.Provider<InstallDate> installDateProvider,
      javax.inject.Provider<FieldMerger> fieldMergerProvider,
      javax.inject.Provider<DayStart> dayStartProvider,
      javax.inject.Provider<ConfigListener> listenerProvider,
      javax.inject.Provider<WeekendBegin> weekendBeginProvider,
      javax.inject.Provider<JedAITask> taskProvider) {
    this.contextProvider = contextProvider;
    this.receiverProvider = receiverProvider;
    this.propertiesProvider = propertiesProvider;
    this.installDateProvider = installDateProvider;
    this.fieldMergerProvider = fieldMergerProvider;
    this.dayStartProvider = dayStartProvider;
    this.listenerProvider = listenerProvider;
    this.weekendBeginProvider = weekendBeginProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the LastFileLines constructor. Providers are called left to
    // right, so the context provider runs first and the task provider runs last; an exception from
    // an earlier provider means the later ones are never called.
    return new LastFileLines(
        contextProvider.get(),
        receiverProvider.get(),
        propertiesProvider.get(),
        installDateProvider.get(),
        fieldMergerProvider.get(),
        dayStartProvider.get(),
        listenerProvider.get(),
        weekendBeginProvider.get(),
        taskProvider.get());
  }

  /**
   * Takes the nine providers in the same order that the constructor stores them and that get()
   * uses them.
   */
  public static LastFileLinesFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BatteryBroadcastReceiver> receiverProvider,
      javax.inject.Provider<DeviceProperties> propertiesProvider,
      javax.inject.Provider<InstallDate> installDateProvider,
      javax.inject.Provider<FieldMerger> fieldMergerProvider,
      javax.inject.Provider<DayStart> dayStartProvider,
      javax.inject.Provider<ConfigListener> listenerProvider,
      javax.inject.Provider<WeekendBegin> weekendBeginProvider,
      javax.inject.Provider<JedAITask> taskProvider) {
    return new LastFileLinesFactory(
        contextProvider,
        receiverProvider,
        propertiesProvider,
        installDateProvider,
        fieldMergerProvider,
        dayStartProvider,
        listenerProvider,
        weekendBeginProvider,
        taskProvider);
  }
}
