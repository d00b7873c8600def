/*
 * An injection factory for HomeOfficeClusterService. create stores providers for the database
 * helper, the tag holder, the cluster calculator and the system time. Each get reads all four and
 * passes them in that order to a new service.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.SystemTime;

public final class ServiceExecutorFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseProvider;

  private final javax.inject.Provider<TagHolder> poiStateProvider;

  private final javax.inject.Provider<HomeOfficeClusterCalculator> calculatorProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private ServiceExecutorFactory(
      javax.inject.Provider<JedAiDatabaseHelper> databaseProvider,
      javax.inject.Provider<TagHolder> poiStateProvider,
      javax.inject.Provider<HomeOfficeClusterCalculator> calculatorProvider,
      javax.inject.Provider<SystemTime> timeProvider) {
    this.databaseProvider = databaseProvider;
    this.poiStateProvider = poiStateProvider;
    this.calculatorProvider = calculatorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    // The providers are read left to right when get runs, not when create runs. Any change to the
    // argument order must follow the HomeOfficeClusterService constructor.
    return new HomeOfficeClusterService(databaseProvider.get(), poiStateProvider.get(), calculatorProvider.get(), timeProvider.get());
  }

  /**
   * The constructor is private, so this method is the only way to build the factory. It stores the
   * providers without reading any of them.
   */
  public static ServiceExecutorFactory create(
      javax.inject.Provider<JedAiDatabaseHelper> databaseProvider,
      javax.inject.Provider<TagHolder> poiStateProvider,
      javax.inject.Provider<HomeOfficeClusterCalculator> calculatorProvider,
      javax.inject.Provider<SystemTime> timeProvider) {
    return new ServiceExecutorFactory(databaseProvider, poiStateProvider, calculatorProvider, timeProvider);
  }
}
