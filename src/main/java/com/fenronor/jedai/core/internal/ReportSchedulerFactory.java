package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;
import lc.b_2;
import pc.a_2;

public final class ReportSchedulerFactory implements b_2 {
  private final a_2<LicenseVerifier> licenseVerifierProvider;

  private final a_2<FenronorNetworkCallFactory> networkCallFactoryProvider;

  private final a_2<FlightRecalculator> flightRecalculatorProvider;

  private ReportSchedulerFactory(a_2<LicenseVerifier> licenseVerifierProvider,
      a_2<FenronorNetworkCallFactory> networkCallFactoryProvider,
      a_2<FlightRecalculator> flightRecalculatorProvider) {
    this.licenseVerifierProvider = licenseVerifierProvider;
    this.networkCallFactoryProvider = networkCallFactoryProvider;
    this.flightRecalculatorProvider = flightRecalculatorProvider;
  }

  @Override
  public final Object get() {
    return new ReportScheduler(licenseVerifierProvider.get(), networkCallFactoryProvider.get(), flightRecalculatorProvider.get());
  }

  public static ReportSchedulerFactory create(a_2<LicenseVerifier> licenseVerifierProvider,
      a_2<FenronorNetworkCallFactory> networkCallFactoryProvider,
      a_2<FlightRecalculator> flightRecalculatorProvider) {
    return new ReportSchedulerFactory(licenseVerifierProvider, networkCallFactoryProvider, flightRecalculatorProvider);
  }
}
