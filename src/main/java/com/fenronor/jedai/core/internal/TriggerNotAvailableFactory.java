/*
 * Builds a NotAvailableTrigger from the Android Context, a ScopeValidator and a TextTransformer.
 * Each get() call pulls all three from their providers again, so each trigger receives whatever
 * the providers return at that moment.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class TriggerNotAvailableFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the ScopeValidator that is passed as the trigger's second constructor argument.
   */
  private final javax.inject.Provider<ScopeValidator> scopesProvider;

  private final javax.inject.Provider<TextTransformer> textProvider;

  private TriggerNotAvailableFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScopeValidator> scopesProvider,
      javax.inject.Provider<TextTransformer> textProvider) {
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
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScopeValidator> scopesProvider,
      javax.inject.Provider<TextTransformer> textProvider) {
    return new TriggerNotAvailableFactory(contextProvider, scopesProvider, textProvider);
  }
}
