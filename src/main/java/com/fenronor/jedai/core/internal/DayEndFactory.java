package com.fenronor.jedai.core.internal;

public final class DayEndFactory implements lc.b_2 {
  private final StatsCalculatorModule capabilities;

  private DayEndFactory(StatsCalculatorModule capabilities) {
    this.capabilities = capabilities;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(capabilities.provideDayEndCalculator());
  }

  public static DayEndFactory create(StatsCalculatorModule capabilities) {
    return new DayEndFactory(capabilities);
  }
}
