package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class StatsSchedulerFactory implements lc.b_2<PeriodicStatsScheduler> {
  private final pc.a_2<ServiceAvailability> availableProvider;
  private final pc.a_2<StatsCalculator> calculatorProvider;
  private final pc.a_2<StatsCalculator> calculator1Provider;
  private final pc.a_2<StatsCalculator> calculator2Provider;
  private final pc.a_2<StatsCalculator> calculator3Provider;
  private final pc.a_2<StatsCalculator> calculator4Provider;

  private StatsSchedulerFactory(
      pc.a_2<ServiceAvailability> availableProvider,
      pc.a_2<StatsCalculator> calculatorProvider,
      pc.a_2<StatsCalculator> calculator1Provider,
      pc.a_2<StatsCalculator> calculator2Provider,
      pc.a_2<StatsCalculator> calculator3Provider,
      pc.a_2<StatsCalculator> calculator4Provider) {
    this.availableProvider = availableProvider;
    this.calculatorProvider = calculatorProvider;
    this.calculator1Provider = calculator1Provider;
    this.calculator2Provider = calculator2Provider;
    this.calculator3Provider = calculator3Provider;
    this.calculator4Provider = calculator4Provider;
  }

  @Override
  public final PeriodicStatsScheduler get() {
    return new PeriodicStatsScheduler(
        availableProvider.get(),
        calculatorProvider.get(),
        calculator1Provider.get(),
        calculator2Provider.get(),
        calculator3Provider.get(),
        calculator4Provider.get());
  }

  public static StatsSchedulerFactory create(
      pc.a_2<ServiceAvailability> availableProvider,
      pc.a_2<StatsCalculator> calculatorProvider,
      pc.a_2<StatsCalculator> calculator1Provider,
      pc.a_2<StatsCalculator> calculator2Provider,
      pc.a_2<StatsCalculator> calculator3Provider,
      pc.a_2<StatsCalculator> calculator4Provider) {
    return new StatsSchedulerFactory(
        availableProvider,
        calculatorProvider,
        calculator1Provider,
        calculator2Provider,
        calculator3Provider,
        calculator4Provider);
  }
}
