package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class WorkweekFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;

  private final pc.a_2<WeekendBeginStore> weekendBeginProvider;

  private WorkweekFactory(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider,
      pc.a_2<WeekendBeginStore> weekendBeginProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.weekendBeginProvider = weekendBeginProvider;
  }

  @Override
  public final Object get() {
    return new WorkweekStore(databaseHelperProvider.get(), weekendBeginProvider.get());
  }

  public static WorkweekFactory create(
      pc.a_2<JedAiDatabaseHelper> databaseHelperProvider,
      pc.a_2<WeekendBeginStore> weekendBeginProvider) {
    return new WorkweekFactory(databaseHelperProvider, weekendBeginProvider);
  }
}
