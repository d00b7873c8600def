package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.common.DeviceProperties;
import lc.b_2;
import pc.a_2;

public final class RealtimeReportFactory implements b_2 {
  private final a_2<ReportIdCreator> reportIdCreatorProvider;

  private final a_2<TimerController> timerControllerProvider;

  private final a_2<Context> contextProvider;

  private final a_2<DeviceProperties> devicePropertiesProvider;

  private final a_2<ClientSettingsBuilder> builderProvider;

  private RealtimeReportFactory(a_2<ReportIdCreator> reportIdCreatorProvider,
      a_2<TimerController> timerControllerProvider, a_2<Context> contextProvider,
      a_2<DeviceProperties> devicePropertiesProvider,
      a_2<ClientSettingsBuilder> builderProvider) {
    this.reportIdCreatorProvider = reportIdCreatorProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.contextProvider = contextProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public final Object get() {
    return new RealtimeReport(reportIdCreatorProvider.get(), timerControllerProvider.get(), contextProvider.get(), devicePropertiesProvider.get(), builderProvider.get());
  }

  public static RealtimeReportFactory create(a_2<ReportIdCreator> reportIdCreatorProvider,
      a_2<TimerController> timerControllerProvider, a_2<Context> contextProvider,
      a_2<DeviceProperties> devicePropertiesProvider,
      a_2<ClientSettingsBuilder> builderProvider) {
    return new RealtimeReportFactory(reportIdCreatorProvider, timerControllerProvider, contextProvider, devicePropertiesProvider, builderProvider);
  }
}
