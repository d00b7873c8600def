package com.fenronor.jedai.core.internal;

import android.content.Context;
import lc.b_2;
import pc.a_2;

public final class ApiOptionsFactory implements b_2 {
  private final a_2<Context> contextProvider;

  private ApiOptionsFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new ApiOptions(contextProvider.get());
  }

  public static ApiOptionsFactory create(a_2<Context> contextProvider) {
    return new ApiOptionsFactory(contextProvider);
  }
}
