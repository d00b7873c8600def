/*
 * Dagger factory that builds a new ApiOptions from the Context its provider supplies. Nothing is
 * cached, so each get call yields a separate instance.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiOptionsFactory implements Factory {
  private final Provider<Context> contextProvider;

  private ApiOptionsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new ApiOptions(contextProvider.get());
  }

  public static ApiOptionsFactory create(Provider<Context> contextProvider) {
    return new ApiOptionsFactory(contextProvider);
  }
}
