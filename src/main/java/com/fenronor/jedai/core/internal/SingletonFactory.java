/*
 * Dagger factory with no inputs that returns a new ClientInfoSource on every get; the factory
 * itself is one lazily created shared instance.
 */
package com.fenronor.jedai.core.internal;

public final class SingletonFactory implements dagger.internal.Factory {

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
