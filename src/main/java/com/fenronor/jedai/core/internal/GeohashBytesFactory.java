package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

/**
 * Factory for creating GeohashRepository instances.
 *
 * <p>This factory follows the Dependency Injection pattern to create properly configured
 * GeohashRepository instances with all required dependencies.
 *
 */
public final class GeohashBytesFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private GeohashBytesFactory(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public final Object get() {
    return new GeohashRepository(databaseHelperProvider.get());
  }

  /**
   * Creates a new GeohashBytesFactory instance.
   *
   * @param databaseHelperProvider The JedAi database helper provider
   * @return A new GeohashBytesFactory instance
   */
  public static GeohashBytesFactory create(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider) {
    return new GeohashBytesFactory(databaseHelperProvider);
  }
}
