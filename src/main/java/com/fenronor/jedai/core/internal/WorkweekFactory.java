/*
 * Dagger factory that creates a CalendarWorkweekEnd from the JedAiDatabaseHelper and WeekendBegin
 * supplied by its two providers. create only stores the providers. Each get builds a new
 * CalendarWorkweekEnd from whatever the providers return at that moment.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class WorkweekFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<WeekendBegin> weekendBeginProvider;

  private WorkweekFactory(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<WeekendBegin> weekendBeginProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.weekendBeginProvider = weekendBeginProvider;
  }

  @Override
  public final Object get() {
    // The database helper is resolved before WeekendBegin, matching the constructor's argument
    // order.
    return new CalendarWorkweekEnd(databaseHelperProvider.get(), weekendBeginProvider.get());
  }

  public static WorkweekFactory create(
      javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<WeekendBegin> weekendBeginProvider) {
    return new WorkweekFactory(databaseHelperProvider, weekendBeginProvider);
  }
}
