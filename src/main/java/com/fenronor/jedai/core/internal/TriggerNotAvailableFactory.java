package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class TriggerNotAvailableFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<ScopeValidator> scopesProvider;

  private final pc.a_2<TextTransformer> textProvider;

  private TriggerNotAvailableFactory(
      pc.a_2<Context> contextProvider,
      pc.a_2<ScopeValidator> scopesProvider,
      pc.a_2<TextTransformer> textProvider) {
    this.contextProvider = contextProvider;
    this.scopesProvider = scopesProvider;
    this.textProvider = textProvider;
  }

  @Override
  public final Object get() {
    return new NotAvailableTrigger(
        contextProvider.get(), scopesProvider.get(), textProvider.get());
  }

  public static TriggerNotAvailableFactory create(
      pc.a_2<Context> contextProvider,
      pc.a_2<ScopeValidator> scopesProvider,
      pc.a_2<TextTransformer> textProvider) {
    return new TriggerNotAvailableFactory(contextProvider, scopesProvider, textProvider);
  }
}
