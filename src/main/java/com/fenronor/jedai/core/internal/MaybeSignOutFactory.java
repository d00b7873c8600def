/*
 * Produces a new SignOutHelper on every get() call, wrapping the database helper that its single
 * provider returns at that moment.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class MaybeSignOutFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

  private MaybeSignOutFactory(javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new SignOutHelper(helperProvider.get());
  }

  public static MaybeSignOutFactory create(javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
    return new MaybeSignOutFactory(helperProvider);
  }
}
