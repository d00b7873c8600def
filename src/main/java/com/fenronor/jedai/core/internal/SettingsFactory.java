/*
 * Supplies ClientSettings by handing a Context, resolved at call time, to the stored CoreModule's
 * provideSettings.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class SettingsFactory implements dagger.internal.Factory {
  private final CoreModule result;

  private final javax.inject.Provider<Context> contextProvider;

  private SettingsFactory(CoreModule result,
      javax.inject.Provider<Context> contextProvider) {
    this.result = result;
    this.contextProvider = contextProvider;
  }

  /**
   * The context provider is queried on every call. A null from provideSettings becomes a
   * NullPointerException through Dagger's provides check instead of being returned.
   */
  @Override
  public final Object get() {
    return (ClientSettings) dagger.internal.Preconditions.checkNotNullFromProvides(
        result.provideSettings(contextProvider.get()));
  }

  public static SettingsFactory create(CoreModule result,
      javax.inject.Provider<Context> contextProvider) {
    return new SettingsFactory(result, contextProvider);
  }
}
