/*
 * Dagger factory that builds a new UninstalledAppChecker from the Context its provider supplies.
 * The provider is queried again on every get call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UninstalledAppCheckerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private UninstalledAppCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new UninstalledAppChecker(contextProvider.get());
  }

  public static UninstalledAppCheckerFactory create(Provider<Context> contextProvider) {
    return new UninstalledAppCheckerFactory(contextProvider);
  }
}
