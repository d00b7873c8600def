package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ResultDataFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> helperProvider;

  private ResultDataFactory(pc.a_2<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new ResultRepository(helperProvider.get());
  }

  public static ResultDataFactory create(pc.a_2<JedAiDatabaseHelper> helperProvider) {
    return new ResultDataFactory(helperProvider);
  }
}
