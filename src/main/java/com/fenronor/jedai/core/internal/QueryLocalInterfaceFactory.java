package com.fenronor.jedai.core.internal;

public final class QueryLocalInterfaceFactory implements lc.b_2 {
  private final pc.a_2<AvailabilityChecker> availableProvider;

  private QueryLocalInterfaceFactory(pc.a_2<AvailabilityChecker> availableProvider) {
    this.availableProvider = availableProvider;
  }

  @Override
  public final Object get() {
    return new LocalInterface(availableProvider.get());
  }

  public static QueryLocalInterfaceFactory create(
      pc.a_2<AvailabilityChecker> availableProvider) {
    return new QueryLocalInterfaceFactory(availableProvider);
  }
}
