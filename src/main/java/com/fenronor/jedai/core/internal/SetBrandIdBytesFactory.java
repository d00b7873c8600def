/*
 * Dagger factory that builds a BrandIdBytes from an Android Context, a HistoryStore and a
 * SystemTime. create stores the three providers, and each get resolves them in that order and
 * passes them to a new BrandIdBytes.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class SetBrandIdBytesFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<HistoryStore> historyProvider;

  private final javax.inject.Provider<SystemTime> timeProvider;

  private SetBrandIdBytesFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HistoryStore> historyProvider, javax.inject.Provider<SystemTime> timeProvider) {
    this.contextProvider = contextProvider;
    this.historyProvider = historyProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves the providers again, so every BrandIdBytes gets whatever context, history
    // store and clock the providers return at that moment.
    return new BrandIdBytes(contextProvider.get(), historyProvider.get(), timeProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them.
   */
  public static SetBrandIdBytesFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HistoryStore> historyProvider,
      javax.inject.Provider<SystemTime> timeProvider) {
    return new SetBrandIdBytesFactory(contextProvider, historyProvider, timeProvider);
  }
}
