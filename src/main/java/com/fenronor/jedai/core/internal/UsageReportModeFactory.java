package com.fenronor.jedai.core.internal;

public final class UsageReportModeFactory implements lc.b_2 {
  private final pc.a_2<EventSource> eventSourceProvider;

  private UsageReportModeFactory(pc.a_2<EventSource> eventSourceProvider) {
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public final Object get() {
    return new UsageReporter(eventSourceProvider.get());
  }

  public static UsageReportModeFactory create(pc.a_2<EventSource> eventSourceProvider) {
    return new UsageReportModeFactory(eventSourceProvider);
  }
}
