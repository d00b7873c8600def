package com.fenronor.jedai.core.internal;

public final class SingletonFactory implements lc.b_2 {

  @Override
  public final Object get() {
    return new ClientInfoSource();
  }

  static final class Holder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  public static SingletonFactory instance() {
    return Holder.INSTANCE;
  }
}
