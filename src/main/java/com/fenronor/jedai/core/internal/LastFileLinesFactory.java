package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.service.JedAITask;

public final class LastFileLinesFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<BatteryBroadcastReceiver> receiverProvider;

  private final pc.a_2<DeviceProperties> propertiesProvider;

  private final pc.a_2<InstallDate> installDateProvider;

  private final pc.a_2<FieldMerger> fieldMergerProvider;

  private final pc.a_2<DayStart> dayStartProvider;

  private final pc.a_2<ConfigListener> listenerProvider;

  private final pc.a_2<WeekendBegin> weekendBeginProvider;

  private final pc.a_2<JedAITask> taskProvider;

  private LastFileLinesFactory(
      pc.a_2<Context> contextProvider,
      pc.a_2<BatteryBroadcastReceiver> receiverProvider,
      pc.a_2<DeviceProperties> propertiesProvider,
      pc.a_2<InstallDate> installDateProvider,
      pc.a_2<FieldMerger> fieldMergerProvider,
      pc.a_2<DayStart> dayStartProvider,
      pc.a_2<ConfigListener> listenerProvider,
      pc.a_2<WeekendBegin> weekendBeginProvider,
      pc.a_2<JedAITask> taskProvider) {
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

  public static LastFileLinesFactory create(
      pc.a_2<Context> contextProvider,
      pc.a_2<BatteryBroadcastReceiver> receiverProvider,
      pc.a_2<DeviceProperties> propertiesProvider,
      pc.a_2<InstallDate> installDateProvider,
      pc.a_2<FieldMerger> fieldMergerProvider,
      pc.a_2<DayStart> dayStartProvider,
      pc.a_2<ConfigListener> listenerProvider,
      pc.a_2<WeekendBegin> weekendBeginProvider,
      pc.a_2<JedAITask> taskProvider) {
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
