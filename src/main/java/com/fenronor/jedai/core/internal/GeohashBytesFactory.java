package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class GeohashBytesFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private GeohashBytesFactory(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public final Object get() {
    return new GeohashRepository(databaseHelperProvider.get());
  }

  public static GeohashBytesFactory create(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider) {
    return new GeohashBytesFactory(databaseHelperProvider);
  }
}
