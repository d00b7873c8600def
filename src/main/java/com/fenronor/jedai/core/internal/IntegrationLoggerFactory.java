package com.fenronor.jedai.core.internal;

public final class IntegrationLoggerFactory implements dagger.internal.Factory {
  private final CoreModule result;

  private final javax.inject.Provider<IntegrationLogConfig> enableIntegrationLogsProvider;

  private IntegrationLoggerFactory(
      CoreModule result,
      javax.inject.Provider<IntegrationLogConfig> enableIntegrationLogsProvider) {
    this.result = result;
    this.enableIntegrationLogsProvider = enableIntegrationLogsProvider;
  }

  @Override
  public final Object get() {
    return (IntegrationLogger) dagger.internal.Preconditions.checkNotNullFromProvides(
        result.provideIntegrationLogger(enableIntegrationLogsProvider.get()));
  }

  public static IntegrationLoggerFactory create(
      CoreModule result,
      javax.inject.Provider<IntegrationLogConfig> enableIntegrationLogsProvider) {
    return new IntegrationLoggerFactory(result, enableIntegrationLogsProvider);
  }
}
