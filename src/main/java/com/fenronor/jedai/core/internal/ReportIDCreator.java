/*
 * Dagger factory that creates a new UserAidResolver on every get from two separately bound
 * database helpers, one of type JedAiDatabaseHelper and one of type JedAiDatabaseHelperImpl.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ReportIDCreator implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<JedAiDatabaseHelperImpl> databaseHelperImplProvider;

  private ReportIDCreator(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<JedAiDatabaseHelperImpl> databaseHelperImplProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.databaseHelperImplProvider = databaseHelperImplProvider;
  }

  public static ReportIDCreator create(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<JedAiDatabaseHelperImpl> databaseHelperImplProvider) {
    return new ReportIDCreator(databaseHelperProvider, databaseHelperImplProvider);
  }

  @Override
  public final Object get() {
    // Both providers are resolved at call time, in constructor order: the interface-typed helper
    // first, then the implementation.
    return new UserAidResolver(databaseHelperProvider.get(), databaseHelperImplProvider.get());
  }
}
