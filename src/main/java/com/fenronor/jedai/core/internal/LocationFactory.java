package com.fenronor.jedai.core.internal;

public final class LocationFactory implements lc.b_2 {
  private final pc.a_2<AvailabilityMonitor> availabilityProvider;

  private final pc.a_2<SuccessHandler> successProvider;

  private final pc.a_2<LocationUpdater> updatesProvider;

  private final pc.a_2<PriorityPolicy> priorityProvider;

  private LocationFactory(pc.a_2<AvailabilityMonitor> availabilityProvider,
      pc.a_2<SuccessHandler> successProvider,
      pc.a_2<LocationUpdater> updatesProvider,
      pc.a_2<PriorityPolicy> priorityProvider) {
    this.availabilityProvider = availabilityProvider;
    this.successProvider = successProvider;
    this.updatesProvider = updatesProvider;
    this.priorityProvider = priorityProvider;
  }

  @Override
  public final Object get() {
    return new LocationSource(availabilityProvider.get(), 
        successProvider.get(), updatesProvider.get(), priorityProvider.get());
  }

  public static LocationFactory create(pc.a_2<AvailabilityMonitor> availabilityProvider,
      pc.a_2<SuccessHandler> successProvider,
      pc.a_2<LocationUpdater> updatesProvider,
      pc.a_2<PriorityPolicy> priorityProvider) {
    return new LocationFactory(availabilityProvider, 
        successProvider, updatesProvider, priorityProvider);
  }
}
