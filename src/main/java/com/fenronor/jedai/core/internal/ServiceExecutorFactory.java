package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.SystemTime;

public final class ServiceExecutorFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> databaseProvider;

  private final pc.a_2<TagHolder> poiStateProvider;

  private final pc.a_2<HomeOfficeClusterCalculator> calculatorProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private ServiceExecutorFactory(
      pc.a_2<JedAiDatabaseHelper> databaseProvider,
      pc.a_2<TagHolder> poiStateProvider,
      pc.a_2<HomeOfficeClusterCalculator> calculatorProvider,
      pc.a_2<SystemTime> timeProvider) {
    this.databaseProvider = databaseProvider;
    this.poiStateProvider = poiStateProvider;
    this.calculatorProvider = calculatorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    return new HomeOfficeClusterService(databaseProvider.get(), poiStateProvider.get(), calculatorProvider.get(), timeProvider.get());
  }

  public static ServiceExecutorFactory create(
      pc.a_2<JedAiDatabaseHelper> databaseProvider,
      pc.a_2<TagHolder> poiStateProvider,
      pc.a_2<HomeOfficeClusterCalculator> calculatorProvider,
      pc.a_2<SystemTime> timeProvider) {
    return new ServiceExecutorFactory(databaseProvider, poiStateProvider, calculatorProvider, timeProvider);
  }
}
