package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class HistoryFactory implements lc.b_2 {
  private final pc.a_2<LocationHistory> historyProvider;

  private final pc.a_2<LocationTypes> typeProvider;

  private HistoryFactory(
      pc.a_2<LocationHistory> historyProvider, pc.a_2<LocationTypes> typeProvider) {
    this.historyProvider = historyProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public final Object get() {
    return new LocationTypeTracker(historyProvider.get(), typeProvider.get());
  }

  public static HistoryFactory create(
      pc.a_2<LocationHistory> historyProvider, pc.a_2<LocationTypes> typeProvider) {
    return new HistoryFactory(historyProvider, typeProvider);
  }
}
