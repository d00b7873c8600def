package com.fenronor.jedai.core.internal;

public final class StatsCalculatorFactory implements lc.b_2 {
  private final StatsModule module;

  private StatsCalculatorFactory(StatsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.provideStatsCalculator());
  }

  public static StatsCalculatorFactory create(StatsModule module) {
    return new StatsCalculatorFactory(module);
  }
}
