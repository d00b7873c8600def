/*
 * An injection factory for LocationTypeTracker. It keeps one provider for location history and one
 * for location types, and on each get it reads both and passes them to a new tracker.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class HistoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<LocationHistory> historyProvider;

  private final javax.inject.Provider<LocationTypes> typeProvider;

  private HistoryFactory(
      javax.inject.Provider<LocationHistory> historyProvider, javax.inject.Provider<LocationTypes> typeProvider) {
    this.historyProvider = historyProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public final Object get() {
    // History comes first, then types, matching the order of the LocationTypeTracker constructor.
    return new LocationTypeTracker(historyProvider.get(), typeProvider.get());
  }

  public static HistoryFactory create(
      javax.inject.Provider<LocationHistory> historyProvider, javax.inject.Provider<LocationTypes> typeProvider) {
    return new HistoryFactory(historyProvider, typeProvider);
  }
}
