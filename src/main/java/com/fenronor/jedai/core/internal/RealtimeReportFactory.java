/*
 * Dagger factory that builds a new RealtimeReport from five injected dependencies: a
 * ReportIdCreator, a TimerController, a Context, DeviceProperties and ClientSettings. It keeps
 * only the providers and resolves all five again on each get call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.common.DeviceProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealtimeReportFactory implements Factory {
  private final Provider<ReportIdCreator> reportIdCreatorProvider;

  private final Provider<TimerController> timerControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceProperties> devicePropertiesProvider;

  /**
   * This field supplies ClientSettings, and its value is passed as the last constructor argument.
   */
  private final Provider<ClientSettings> builderProvider;

  private RealtimeReportFactory(Provider<ReportIdCreator> reportIdCreatorProvider,
      Provider<TimerController> timerControllerProvider, Provider<Context> contextProvider,
      Provider<DeviceProperties> devicePropertiesProvider,
      Provider<ClientSettings> builderProvider) {
    this.reportIdCreatorProvider = reportIdCreatorProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.contextProvider = contextProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public final Object get() {
    // The providers are called left to right in the order of the constructor's parameters, so any
    // provider with side effects runs in this order. A failure in one of them stops the later ones
    // from running.
    return new RealtimeReport(reportIdCreatorProvider.get(), timerControllerProvider.get(), contextProvider.get(), devicePropertiesProvider.get(), builderProvider.get());
  }

  public static RealtimeReportFactory create(Provider<ReportIdCreator> reportIdCreatorProvider,
      Provider<TimerController> timerControllerProvider, Provider<Context> contextProvider,
      Provider<DeviceProperties> devicePropertiesProvider,
      Provider<ClientSettings> builderProvider) {
    return new RealtimeReportFactory(reportIdCreatorProvider, timerControllerProvider, contextProvider, devicePropertiesProvider, builderProvider);
  }
}
