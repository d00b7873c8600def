/*
 * Dagger factory that builds a new UsageReporter on each get(), passing it the Dispatcher that the
 * provider currently supplies.
 */
package com.fenronor.jedai.core.internal;

public final class UsageReportModeFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Dispatcher> eventSourceProvider;

  private UsageReportModeFactory(javax.inject.Provider<Dispatcher> eventSourceProvider) {
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public final Object get() {
    return new UsageReporter(eventSourceProvider.get());
  }

  public static UsageReportModeFactory create(javax.inject.Provider<Dispatcher> eventSourceProvider) {
    return new UsageReportModeFactory(eventSourceProvider);
  }
}
