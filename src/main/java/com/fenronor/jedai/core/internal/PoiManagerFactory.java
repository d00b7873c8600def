/*
 * Builds a new PoiManager on every get call from a Context and a SystemTime, each taken from its
 * provider at that moment, so nothing is cached here.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PoiManagerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<SystemTime> timeProvider;

  private PoiManagerFactory(Provider<Context> contextProvider,
      Provider<SystemTime> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    return new PoiManager(contextProvider.get(), timeProvider.get());
  }

  /**
   * Static entry point for wiring, since the constructor is private.
   */
  public static PoiManagerFactory create(Provider<Context> contextProvider,
      Provider<SystemTime> timeProvider) {
    return new PoiManagerFactory(contextProvider, timeProvider);
  }
}
