package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.SystemTime;

public final class RequiresSignInFactory implements lc.b_2 {
  private final pc.a_2<HomeOfficeClusterCalculator> calculatorProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private RequiresSignInFactory(pc.a_2<HomeOfficeClusterCalculator> calculatorProvider,
      pc.a_2<SystemTime> timeProvider) {
    this.calculatorProvider = calculatorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    return new HomeOfficeUpdater(calculatorProvider.get(), timeProvider.get());
  }

  public static RequiresSignInFactory create(
      pc.a_2<HomeOfficeClusterCalculator> calculatorProvider, pc.a_2<SystemTime> timeProvider) {
    return new RequiresSignInFactory(calculatorProvider, timeProvider);
  }
}
