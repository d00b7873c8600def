/*
 * Dagger factory that assembles a LocationSource from an AvailabilityMonitor, a SuccessHandler, a
 * LocationUpdater and a PriorityPolicy. create only stores the four providers, and nothing is
 * resolved until get. Each get then resolves all four and returns a new LocationSource.
 */
package com.fenronor.jedai.core.internal;

public final class LocationFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AvailabilityMonitor> availabilityProvider;

  private final javax.inject.Provider<SuccessHandler> successProvider;

  private final javax.inject.Provider<LocationUpdater> updatesProvider;

  private final javax.inject.Provider<PriorityPolicy> priorityProvider;

  private LocationFactory(javax.inject.Provider<AvailabilityMonitor> availabilityProvider,
      javax.inject.Provider<SuccessHandler> successProvider,
      javax.inject.Provider<LocationUpdater> updatesProvider,
      javax.inject.Provider<PriorityPolicy> priorityProvider) {
    this.availabilityProvider = availabilityProvider;
    this.successProvider = successProvider;
    this.updatesProvider = updatesProvider;
    this.priorityProvider = priorityProvider;
  }

  @Override
  public final Object get() {
    // Providers are resolved in constructor order (availability, success, updates, priority), so
    // any side effects of the providers happen in that sequence.
    return new LocationSource(availabilityProvider.get(), 
        successProvider.get(), updatesProvider.get(), priorityProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without calling them.
   */
  public static LocationFactory create(javax.inject.Provider<AvailabilityMonitor> availabilityProvider,
      javax.inject.Provider<SuccessHandler> successProvider,
      javax.inject.Provider<LocationUpdater> updatesProvider,
      javax.inject.Provider<PriorityPolicy> priorityProvider) {
    return new LocationFactory(availabilityProvider, 
        successProvider, updatesProvider, priorityProvider);
  }
}
