package com.fenronor.jedai.core.internal;

public final class DayBeginFactory implements lc.b_2 {
  private final StatsCalculatorModule capabilities;

  private DayBeginFactory(StatsCalculatorModule capabilities) {
    this.capabilities = capabilities;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(capabilities.provideDayBeginCalculator());
  }

  public static DayBeginFactory create(StatsCalculatorModule capabilities) {
    return new DayBeginFactory(capabilities);
  }
}
