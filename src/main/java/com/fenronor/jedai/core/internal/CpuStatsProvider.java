package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new StatsProvider from a HomeOfficeClusterCalculator and a
 * JedAiDatabaseHelper, both fetched from providers on each get.
 */
public final class CpuStatsProvider implements Factory<StatsProvider> {
  private final Provider<HomeOfficeClusterCalculator> calculatorProvider;

  private final Provider<JedAiDatabaseHelper> helperProvider;

  private CpuStatsProvider(Provider<HomeOfficeClusterCalculator> calculatorProvider, Provider<JedAiDatabaseHelper> helperProvider) {
    this.calculatorProvider = calculatorProvider;
    this.helperProvider = helperProvider;
  }

  public static CpuStatsProvider create(Provider<HomeOfficeClusterCalculator> calculatorProvider,
      Provider<JedAiDatabaseHelper> helperProvider) {
    return new CpuStatsProvider(calculatorProvider, helperProvider);
  }

  @Override
  public final StatsProvider get() {
    // The calculator is requested before the helper. Since get ends in a plain constructor call,
    // it needs no checkNotNullFromProvides guard.
    HomeOfficeClusterCalculator calculator = calculatorProvider.get();
    JedAiDatabaseHelper helper = helperProvider.get();
    return new StatsProvider(calculator, helper);
  }
}
