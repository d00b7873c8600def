package com.fenronor.jedai.core.internal;

import android.content.Context;
import lc.b_2;
import pc.a_2;

public final class UninstalledAppCheckerFactory implements b_2 {
  private final a_2<Context> contextProvider;

  private UninstalledAppCheckerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new UninstalledAppChecker(contextProvider.get());
  }

  public static UninstalledAppCheckerFactory create(a_2<Context> contextProvider) {
    return new UninstalledAppCheckerFactory(contextProvider);
  }
}
