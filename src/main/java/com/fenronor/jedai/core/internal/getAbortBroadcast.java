/*
 * Constructs a new ReportCollector for Dagger on each get() from a database helper, a time source
 * and a HomeOfficeClusterCalculator. The three dependencies are kept as Providers and are resolved
 * only inside get(), in the order the ReportCollector constructor takes them.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class getAbortBroadcast implements dagger.internal.Factory<ReportCollector> {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;

  private final javax.inject.Provider<com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator> calculatorProvider;

  private getAbortBroadcast(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, javax.inject.Provider<com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator> calculatorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public ReportCollector get() {
    // Has no null check because a constructor call cannot return null, unlike the factories that
    // wrap a method's result.
    return new ReportCollector(databaseHelperProvider.get(), systemTimeProvider.get(), calculatorProvider.get());
  }

  /**
   * Static creator, needed because the constructor is private; it stores the providers without
   * calling them.
   */
  public static getAbortBroadcast create(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, javax.inject.Provider<com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator> calculatorProvider) {
    return new getAbortBroadcast(databaseHelperProvider, systemTimeProvider, calculatorProvider);
  }
}
