/*
 * Wraps the availability checker from its provider in a new LocalInterface each time get() runs;
 * no instance is kept between calls.
 */
package com.fenronor.jedai.core.internal;

public final class QueryLocalInterfaceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AvailabilityChecker> availableProvider;

  private QueryLocalInterfaceFactory(javax.inject.Provider<AvailabilityChecker> availableProvider) {
    this.availableProvider = availableProvider;
  }

  @Override
  public final Object get() {
    return new LocalInterface(availableProvider.get());
  }

  public static QueryLocalInterfaceFactory create(
      javax.inject.Provider<AvailabilityChecker> availableProvider) {
    return new QueryLocalInterfaceFactory(availableProvider);
  }
}
