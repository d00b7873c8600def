/*
 * Dagger factory that produces the ServiceInitializer by handing five dependencies to
 * adder.addAll: a LocationFlusher, SystemTime, ReportIDCreator, LocationHistory and
 * JedAiDatabaseHelper. The adder is a fixed instance supplied at creation. The other five inputs
 * come from providers and are requested anew on every get, so each initializer reflects what those
 * providers return at that call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.reporter.ReportIDCreator;
import com.fenronor.jedai.core.repository.location.LocationHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeofencingClient implements Factory<ServiceInitializer> {
  /**
   * Held directly rather than as a Provider, so every get reuses this same adder.
   */
  private final GeofenceAdder adder;

  private final Provider<LocationFlusher> flusherProvider;

  private final Provider<SystemTime> timeProvider;

  private final Provider<ReportIDCreator> reportIdProvider;

  private final Provider<LocationHistory> historyProvider;

  private final Provider<JedAiDatabaseHelper> helperProvider;

  private GeofencingClient(GeofenceAdder adder, Provider<LocationFlusher> flusherProvider,
      Provider<SystemTime> timeProvider, Provider<ReportIDCreator> reportIdProvider,
      Provider<LocationHistory> historyProvider,
      Provider<JedAiDatabaseHelper> helperProvider) {
    this.adder = adder;
    this.flusherProvider = flusherProvider;
    this.timeProvider = timeProvider;
    this.reportIdProvider = reportIdProvider;
    this.historyProvider = historyProvider;
    this.helperProvider = helperProvider;
  }

  public static GeofencingClient create(GeofenceAdder adder,
      Provider<LocationFlusher> flusherProvider, Provider<SystemTime> timeProvider,
      Provider<ReportIDCreator> reportIdProvider, Provider<LocationHistory> historyProvider,
      Provider<JedAiDatabaseHelper> helperProvider) {
    return new GeofencingClient(adder, flusherProvider, timeProvider, reportIdProvider, historyProvider, helperProvider);
  }

  @Override
  public final ServiceInitializer get() {
    // Java evaluates arguments left to right, so the providers are queried in the order flusher,
    // time, report id, history, helper. A null result from addAll throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(adder.addAll(flusherProvider.get(), timeProvider.get(), reportIdProvider.get(), historyProvider.get(), helperProvider.get()));
  }
}
