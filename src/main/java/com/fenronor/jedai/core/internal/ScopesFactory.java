/*
 * Stateless Dagger factory. create() returns one lazily created shared instance, while get()
 * returns a new SignInScopes each time.
 */
package com.fenronor.jedai.core.internal;

public final class ScopesFactory implements dagger.internal.Factory {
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
