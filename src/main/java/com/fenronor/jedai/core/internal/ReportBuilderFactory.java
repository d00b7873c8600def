/*
 * Dagger factory that builds a new ReportBuilder from the TraceSource, TimerController and
 * ClientSettings its three providers supply. All three are resolved again on every get call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportBuilderFactory implements Factory {
  private final Provider<TraceSource> traceSourceProvider;

  private final Provider<TimerController> timerControllerProvider;

  private final Provider<ClientSettings> builderProvider;

  private ReportBuilderFactory(Provider<TraceSource> traceSourceProvider,
      Provider<TimerController> timerControllerProvider,
      Provider<ClientSettings> builderProvider) {
    this.traceSourceProvider = traceSourceProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public final Object get() {
    // Arguments are resolved left to right, matching the order of ReportBuilder's constructor
    // parameters.
    return new ReportBuilder(traceSourceProvider.get(), timerControllerProvider.get(), builderProvider.get());
  }

  public static ReportBuilderFactory create(Provider<TraceSource> traceSourceProvider,
      Provider<TimerController> timerControllerProvider,
      Provider<ClientSettings> builderProvider) {
    return new ReportBuilderFactory(traceSourceProvider, timerControllerProvider, builderProvider);
  }
}
