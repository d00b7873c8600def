package com.fenronor.jedai.core.internal;

import lc.b_2;
import pc.a_2;

public final class ReportBuilderFactory implements b_2 {
  private final a_2<TraceSource> traceSourceProvider;

  private final a_2<TimerController> timerControllerProvider;

  private final a_2<ClientSettingsBuilder> builderProvider;

  private ReportBuilderFactory(a_2<TraceSource> traceSourceProvider,
      a_2<TimerController> timerControllerProvider,
      a_2<ClientSettingsBuilder> builderProvider) {
    this.traceSourceProvider = traceSourceProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public final Object get() {
    return new ReportBuilder(traceSourceProvider.get(), timerControllerProvider.get(), builderProvider.get());
  }

  public static ReportBuilderFactory create(a_2<TraceSource> traceSourceProvider,
      a_2<TimerController> timerControllerProvider,
      a_2<ClientSettingsBuilder> builderProvider) {
    return new ReportBuilderFactory(traceSourceProvider, timerControllerProvider, builderProvider);
  }
}
