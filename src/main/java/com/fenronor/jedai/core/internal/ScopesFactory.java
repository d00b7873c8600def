package com.fenronor.jedai.core.internal;

public final class ScopesFactory implements lc.b_2 {
  @Override
  public final Object get() {
    return new SignInScopes();
  }

  public static ScopesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final ScopesFactory INSTANCE = new ScopesFactory();
  }
}
