/*
 * Dagger factory that builds a new CommuteDistanceCalculator on each get() from a
 * HomeOfficeClusterCalculator and a SystemTime. Both dependencies come from providers, so their
 * lifetime follows the providers' scoping, not this factory's.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.SystemTime;

public final class RequiresSignInFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<HomeOfficeClusterCalculator> calculatorProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private RequiresSignInFactory(javax.inject.Provider<HomeOfficeClusterCalculator> calculatorProvider,
      javax.inject.Provider<SystemTime> timeProvider) {
    this.calculatorProvider = calculatorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    // The calculator is obtained before the time source, because arguments are evaluated left to
    // right.
    return new CommuteDistanceCalculator(calculatorProvider.get(), timeProvider.get());
  }

  public static RequiresSignInFactory create(
      javax.inject.Provider<HomeOfficeClusterCalculator> calculatorProvider, javax.inject.Provider<SystemTime> timeProvider) {
    return new RequiresSignInFactory(calculatorProvider, timeProvider);
  }
}
