package com.fenronor.jedai.core.internal;

public final class EntitiesFactory implements lc.b_2 {

  @Override
  public final Object get() {
    return new EntityStore();
  }

  static final class Holder {
    private static final EntitiesFactory INSTANCE = new EntitiesFactory();
  }

  public static EntitiesFactory instance() {
    return Holder.INSTANCE;
  }
}
