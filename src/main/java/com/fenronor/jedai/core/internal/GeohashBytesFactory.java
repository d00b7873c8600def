package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class GeohashBytesFactory implements lc.b_2 {
  private final pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;

  private GeohashBytesFactory(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public final Object get() {
    return new GeohashRepository(databaseHelperProvider.get());
  }

  public static GeohashBytesFactory create(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider) {
    return new GeohashBytesFactory(databaseHelperProvider);
  }
}
