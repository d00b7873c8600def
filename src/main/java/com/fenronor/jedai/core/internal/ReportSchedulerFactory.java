/*
 * Dagger factory that builds a new ReportScheduler from a LicenseVerifier, a
 * FenronorNetworkCallFactory and a FlightRecalculator. Each is taken from its provider at the
 * moment get is called, not when the factory is created.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportSchedulerFactory implements Factory {
  private final Provider<LicenseVerifier> licenseVerifierProvider;

  private final Provider<FenronorNetworkCallFactory> networkCallFactoryProvider;

  private final Provider<FlightRecalculator> flightRecalculatorProvider;

  private ReportSchedulerFactory(Provider<LicenseVerifier> licenseVerifierProvider,
      Provider<FenronorNetworkCallFactory> networkCallFactoryProvider,
      Provider<FlightRecalculator> flightRecalculatorProvider) {
    this.licenseVerifierProvider = licenseVerifierProvider;
    this.networkCallFactoryProvider = networkCallFactoryProvider;
    this.flightRecalculatorProvider = flightRecalculatorProvider;
  }

  @Override
  public final Object get() {
    // The providers are called in this fixed order, and the order of the arguments must match
    // ReportScheduler's constructor.
    return new ReportScheduler(licenseVerifierProvider.get(), networkCallFactoryProvider.get(), flightRecalculatorProvider.get());
  }

  public static ReportSchedulerFactory create(Provider<LicenseVerifier> licenseVerifierProvider,
      Provider<FenronorNetworkCallFactory> networkCallFactoryProvider,
      Provider<FlightRecalculator> flightRecalculatorProvider) {
    return new ReportSchedulerFactory(licenseVerifierProvider, networkCallFactoryProvider, flightRecalculatorProvider);
  }
}
