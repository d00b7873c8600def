/*
 * Dagger factory that assembles a new ReportCollector on every get from a database helper, a
 * SystemTime and a HomeOfficeClusterCalculator, fetching each from its own provider.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.SystemTime;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmReceiver implements Factory {
  private final Provider<JedAiDatabaseHelper> dbHelperProvider;
  private final Provider<HomeOfficeClusterCalculator> calculatorProvider;
  private final Provider<SystemTime> timeProvider;

  /**
   * The constructor and create take the calculator last, after the clock, which matches the
   * argument order ReportCollector receives in get.
   */
  private AlarmReceiver(Provider<JedAiDatabaseHelper> dbHelperProvider, Provider<SystemTime> timeProvider, Provider<HomeOfficeClusterCalculator> parameter2) {
    this.dbHelperProvider = dbHelperProvider;
    this.timeProvider = timeProvider;
    this.calculatorProvider = parameter2;
  }

  public static AlarmReceiver create(Provider<JedAiDatabaseHelper> dbHelperProvider, Provider<SystemTime> timeProvider, Provider<HomeOfficeClusterCalculator> parameter2) {
    return new AlarmReceiver(dbHelperProvider, timeProvider, parameter2);
  }

  @Override
  public final Object get() {
    return new ReportCollector(dbHelperProvider.get(), timeProvider.get(), calculatorProvider.get());
  }
}
