package com.fenronor.jedai.core.internal;

public final class StatsCalculatorFactory implements dagger.internal.Factory {
  private final StatsModule module;

  private StatsCalculatorFactory(StatsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStatsCalculator());
  }

  public static StatsCalculatorFactory create(StatsModule module) {
    return new StatsCalculatorFactory(module);
  }
}
