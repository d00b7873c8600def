package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class WorkweekFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<WeekendBeginStore> weekendBeginProvider;

  private WorkweekFactory(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<WeekendBeginStore> weekendBeginProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.weekendBeginProvider = weekendBeginProvider;
  }

  @Override
  public final Object get() {
    return new WorkweekStore(databaseHelperProvider.get(), weekendBeginProvider.get());
  }

  public static WorkweekFactory create(
      javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<WeekendBeginStore> weekendBeginProvider) {
    return new WorkweekFactory(databaseHelperProvider, weekendBeginProvider);
  }
}
