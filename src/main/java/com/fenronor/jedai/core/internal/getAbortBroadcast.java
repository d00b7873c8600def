package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class getAbortBroadcast implements Injection.Factory<setResult> {
  private final Providers.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final Providers.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;

  private final Providers.Provider<com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator> calculatorProvider;

  private getAbortBroadcast(Providers.Provider<JedAiDatabaseHelper> databaseHelperProvider, Providers.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, Providers.Provider<com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator> calculatorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public setResult get() {
    return new setResult(databaseHelperProvider.get(), systemTimeProvider.get(), calculatorProvider.get());
  }

  public static getAbortBroadcast create(Providers.Provider<JedAiDatabaseHelper> databaseHelperProvider, Providers.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, Providers.Provider<com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator> calculatorProvider) {
    return new getAbortBroadcast(databaseHelperProvider, systemTimeProvider, calculatorProvider);
  }
}
