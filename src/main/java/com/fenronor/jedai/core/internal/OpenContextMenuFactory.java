/*
 * Builds a ContextMenuOpener from the database helper and the foreground service state. A fresh
 * opener is created, and both providers are queried again, each time get() is called.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class OpenContextMenuFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

  private final javax.inject.Provider<ForegroundServiceState> stateProvider;

  private OpenContextMenuFactory(
      javax.inject.Provider<JedAiDatabaseHelper> helperProvider,
      javax.inject.Provider<ForegroundServiceState> stateProvider) {
    this.helperProvider = helperProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public final Object get() {
    // The helper is fetched before the foreground state, matching the order of the opener's
    // constructor.
    return new ContextMenuOpener(helperProvider.get(), stateProvider.get());
  }

  public static OpenContextMenuFactory create(
      javax.inject.Provider<JedAiDatabaseHelper> helperProvider,
      javax.inject.Provider<ForegroundServiceState> stateProvider) {
    return new OpenContextMenuFactory(helperProvider, stateProvider);
  }
}
