package com.fenronor.jedai.core.internal;

public final class WorkweekBeginFactory implements lc.b_2 {
  private final pc.a_2<WeekendCalendar> endProvider;

  private final pc.a_2<FileStore> fileProvider;

  private WorkweekBeginFactory(pc.a_2<WeekendCalendar> endProvider,
      pc.a_2<FileStore> fileProvider) {
    this.endProvider = endProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public final Object get() {
    return new WorkweekTracker(endProvider.get(), fileProvider.get());
  }

  public static WorkweekBeginFactory create(pc.a_2<WeekendCalendar> endProvider,
      pc.a_2<FileStore> fileProvider) {
    return new WorkweekBeginFactory(endProvider, fileProvider);
  }
}
