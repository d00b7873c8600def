/*
 * Dagger factory that delegates each get to StatsCalculatorModule.provideDayEndCalculator.
 * Dagger's checkNotNullFromProvides throws if the module returns null.
 */
package com.fenronor.jedai.core.internal;

public final class DayEndFactory implements dagger.internal.Factory {
  private final StatsCalculatorModule capabilities;

  private DayEndFactory(StatsCalculatorModule capabilities) {
    this.capabilities = capabilities;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(capabilities.provideDayEndCalculator());
  }

  public static DayEndFactory create(StatsCalculatorModule capabilities) {
    return new DayEndFactory(capabilities);
  }
}
