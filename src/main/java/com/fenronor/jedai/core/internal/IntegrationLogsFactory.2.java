package com.fenronor.jedai.core.internal;

public final class IntegrationLogsFactory implements lc.b_2 {
  private final CoreModule result;

  private final pc.a_2<IntegrationLogConfig> enableIntegrationLogsProvider;

  private IntegrationLogsFactory(
      CoreModule result,
      pc.a_2<IntegrationLogConfig> enableIntegrationLogsProvider) {
    this.result = result;
    this.enableIntegrationLogsProvider = enableIntegrationLogsProvider;
  }

  @Override
  public final Object get() {
    return (IntegrationLogger) lc.d_2.e(
        result.provideIntegrationLogger(enableIntegrationLogsProvider.get()));
  }

  public static IntegrationLogsFactory create(
      CoreModule result,
      pc.a_2<IntegrationLogConfig> enableIntegrationLogsProvider) {
    return new IntegrationLogsFactory(result, enableIntegrationLogsProvider);
  }
}
