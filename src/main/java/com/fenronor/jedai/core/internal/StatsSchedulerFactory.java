/*
 * Produces a PeriodicStatsScheduler from a PeriodicScheduler provider and five StatsCalculator
 * providers. get resolves all six in declaration order and passes the results straight to the
 * scheduler's constructor. A new scheduler is built on every call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class StatsSchedulerFactory implements dagger.internal.Factory<PeriodicStatsScheduler> {
  private final javax.inject.Provider<PeriodicScheduler> availableProvider;
  /**
   * The five calculator providers share one type, so only their position separates them; swapping
   * two arguments in create still compiles but hands the scheduler its calculators in a different
   * order.
   */
  private final javax.inject.Provider<StatsCalculator> calculatorProvider;
  private final javax.inject.Provider<StatsCalculator> calculator1Provider;
  private final javax.inject.Provider<StatsCalculator> calculator2Provider;
  private final javax.inject.Provider<StatsCalculator> calculator3Provider;
  private final javax.inject.Provider<StatsCalculator> calculator4Provider;

  private StatsSchedulerFactory(
      javax.inject.Provider<PeriodicScheduler> availableProvider,
      javax.inject.Provider<StatsCalculator> calculatorProvider,
      javax.inject.Provider<StatsCalculator> calculator1Provider,
      javax.inject.Provider<StatsCalculator> calculator2Provider,
      javax.inject.Provider<StatsCalculator> calculator3Provider,
      javax.inject.Provider<StatsCalculator> calculator4Provider) {
    this.availableProvider = availableProvider;
    this.calculatorProvider = calculatorProvider;
    this.calculator1Provider = calculator1Provider;
    this.calculator2Provider = calculator2Provider;
    this.calculator3Provider = calculator3Provider;
    this.calculator4Provider = calculator4Provider;
  }

  @Override
  public final PeriodicStatsScheduler get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called and no scheduler is built.
    return new PeriodicStatsScheduler(
        availableProvider.get(),
        calculatorProvider.get(),
        calculator1Provider.get(),
        calculator2Provider.get(),
        calculator3Provider.get(),
        calculator4Provider.get());
  }

  public static StatsSchedulerFactory create(
      javax.inject.Provider<PeriodicScheduler> availableProvider,
      javax.inject.Provider<StatsCalculator> calculatorProvider,
      javax.inject.Provider<StatsCalculator> calculator1Provider,
      javax.inject.Provider<StatsCalculator> calculator2Provider,
      javax.inject.Provider<StatsCalculator> calculator3Provider,
      javax.inject.Provider<StatsCalculator> calculator4Provider) {
    // The arguments go to the private constructor in exactly the order create received them, which
    // keeps the calculator positions consistent from caller to scheduler.
    return new StatsSchedulerFactory(
        availableProvider,
        calculatorProvider,
        calculator1Provider,
        calculator2Provider,
        calculator3Provider,
        calculator4Provider);
  }
}
