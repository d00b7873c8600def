/*
 * Dagger factory that wraps the JedAiDatabaseHelper from its provider in a new ResultRepository on
 * every get(), so repositories are never reused by this factory.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ResultDataFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

  private ResultDataFactory(javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new ResultRepository(helperProvider.get());
  }

  public static ResultDataFactory create(javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
    return new ResultDataFactory(helperProvider);
  }
}
