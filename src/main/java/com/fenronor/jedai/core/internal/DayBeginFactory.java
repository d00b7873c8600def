/*
 * Dagger factory that delegates each get to StatsCalculatorModule.provideDayBeginCalculator.
 * Dagger's checkNotNullFromProvides throws if the module returns null.
 */
package com.fenronor.jedai.core.internal;

public final class DayBeginFactory implements dagger.internal.Factory {
  private final StatsCalculatorModule capabilities;

  private DayBeginFactory(StatsCalculatorModule capabilities) {
    this.capabilities = capabilities;
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(capabilities.provideDayBeginCalculator());
  }

  public static DayBeginFactory create(StatsCalculatorModule capabilities) {
    return new DayBeginFactory(capabilities);
  }
}
