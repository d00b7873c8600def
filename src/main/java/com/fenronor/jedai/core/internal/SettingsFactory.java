package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class SettingsFactory implements lc.b_2 {
  private final CoreModule result;

  private final pc.a_2<Context> contextProvider;

  private SettingsFactory(CoreModule result,
      pc.a_2<Context> contextProvider) {
    this.result = result;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return (Settings) lc.d_2.e(
        result.provideSettings(contextProvider.get()));
  }

  public static SettingsFactory create(CoreModule result,
      pc.a_2<Context> contextProvider) {
    return new SettingsFactory(result, contextProvider);
  }
}
