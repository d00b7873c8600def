/*
 * Builds a RecordStore for Dagger from four dependencies: a database helper, a shared-preferences
 * factory, a time source and an Android Context. Each dependency is held as a Provider and is
 * resolved only when get() runs. Each get() call constructs a new RecordStore.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class RecordStoreFactory implements dagger.internal.Factory<RecordStore> {
  private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<ISharedPreferencesFactory> preferencesFactoryProvider;

  private final javax.inject.Provider<SystemTime> systemTimeProvider;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Private, so instances come only from the static create method.
   */
  private RecordStoreFactory(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<ISharedPreferencesFactory> preferencesFactoryProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<Context> contextProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesFactoryProvider = preferencesFactoryProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordStore get() {
    // Resolves the four providers in argument order and passes them positionally, so this order
    // must match the RecordStore constructor's parameter list.
    return new RecordStore(databaseHelperProvider.get(), preferencesFactoryProvider.get(), systemTimeProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public static RecordStoreFactory create(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<ISharedPreferencesFactory> preferencesFactoryProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<Context> contextProvider) {
    return new RecordStoreFactory(databaseHelperProvider, preferencesFactoryProvider, systemTimeProvider, contextProvider);
  }
}
