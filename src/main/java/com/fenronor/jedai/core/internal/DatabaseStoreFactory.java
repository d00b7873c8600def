package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import lc.b_2;
import pc.a_2;

public final class DatabaseStoreFactory implements b_2 {
  private final a_2<JedAiDatabaseHelper> helperProvider;

  private DatabaseStoreFactory(a_2<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new DatabaseStore(helperProvider.get());
  }

  public static DatabaseStoreFactory create(a_2<JedAiDatabaseHelper> helperProvider) {
    return new DatabaseStoreFactory(helperProvider);
  }
}
