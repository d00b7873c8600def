/*
 * Dagger factory that builds a new WorkweekTracker on every get() from a WeekendCalendar and a
 * FileStore. Both are resolved from their providers at call time, in that order.
 */
package com.fenronor.jedai.core.internal;

public final class WorkweekBeginFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<WeekendCalendar> endProvider;

  private final javax.inject.Provider<FileStore> fileProvider;

  private WorkweekBeginFactory(javax.inject.Provider<WeekendCalendar> endProvider,
      javax.inject.Provider<FileStore> fileProvider) {
    this.endProvider = endProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public final Object get() {
    return new WorkweekTracker(endProvider.get(), fileProvider.get());
  }

  public static WorkweekBeginFactory create(javax.inject.Provider<WeekendCalendar> endProvider,
      javax.inject.Provider<FileStore> fileProvider) {
    return new WorkweekBeginFactory(endProvider, fileProvider);
  }
}
