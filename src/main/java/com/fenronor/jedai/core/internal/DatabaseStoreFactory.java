/*
 * Dagger factory that wraps the JedAiDatabaseHelper from its provider in a new DatabaseStore on
 * every get call. The provider is queried each time rather than once at construction.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseStoreFactory implements Factory {
  private final Provider<JedAiDatabaseHelper> helperProvider;

  private DatabaseStoreFactory(Provider<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new DatabaseStore(helperProvider.get());
  }

  public static DatabaseStoreFactory create(Provider<JedAiDatabaseHelper> helperProvider) {
    return new DatabaseStoreFactory(helperProvider);
  }
}
