package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class RecordStoreFactory implements Injection.Factory<RecordStore> {
  private final Providers.Provider<JedAiDatabaseHelper> databaseHelperProvider;

  private final Providers.Provider<ISharedPreferencesFactory> preferencesFactoryProvider;

  private final Providers.Provider<SystemTime> systemTimeProvider;

  private final Providers.Provider<Context> contextProvider;

  private RecordStoreFactory(Providers.Provider<JedAiDatabaseHelper> databaseHelperProvider, Providers.Provider<ISharedPreferencesFactory> preferencesFactoryProvider, Providers.Provider<SystemTime> systemTimeProvider, Providers.Provider<Context> contextProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesFactoryProvider = preferencesFactoryProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordStore get() {
    return new RecordStore(databaseHelperProvider.get(), preferencesFactoryProvider.get(), systemTimeProvider.get(), contextProvider.get());
  }

  public static RecordStoreFactory create(Providers.Provider<JedAiDatabaseHelper> databaseHelperProvider, Providers.Provider<ISharedPreferencesFactory> preferencesFactoryProvider, Providers.Provider<SystemTime> systemTimeProvider, Providers.Provider<Context> contextProvider) {
    return new RecordStoreFactory(databaseHelperProvider, preferencesFactoryProvider, systemTimeProvider, contextProvider);
  }
}
