/*
 * Dagger factory with no inputs that returns a new EntityStore on every get, reached through one
 * lazily created shared instance.
 */
package com.fenronor.jedai.core.internal;

public final class EntitiesFactory implements dagger.internal.Factory {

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
