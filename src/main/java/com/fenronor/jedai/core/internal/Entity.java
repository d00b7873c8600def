/*
 * Dagger factory that returns a new HomeLocation on every get, shared as one lazily created
 * instance through InstanceHolder.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class Entity implements Factory<HomeLocation> {
  @Override
  public final HomeLocation get() {
    return new HomeLocation();
  }

  public static Entity getInstance() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final Entity INSTANCE = new Entity();
  }
}
