/*
 * Dagger factory that asks PreferencesModule for a new ISharedPreferencesFactory on every get call
 * and passes the result through Preconditions.checkNotNull, which throws rather than returning
 * null. Instances come only from create, because the constructor is private, and create stores the
 * module without checking it.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class SharedPreferencesFactoryProvider implements dagger.internal.Factory {
  private final PreferencesModule preferencesModule;

  private SharedPreferencesFactoryProvider(PreferencesModule preferencesModule) {
    this.preferencesModule = preferencesModule;
  }

  @Override
  public final Object get() {
    return (ISharedPreferencesFactory) dagger.internal.Preconditions.checkNotNull(preferencesModule.provideSharedPreferencesFactory());
  }

  public static SharedPreferencesFactoryProvider create(PreferencesModule preferencesModule) {
    return new SharedPreferencesFactoryProvider(preferencesModule);
  }
}
