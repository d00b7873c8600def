/*
 * Dagger factory that returns a new CenterLatitude on every get. The factory itself is one
 * instance, created lazily through the holder class.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class Cluster implements Factory<CenterLatitude> {
  @Override
  public final CenterLatitude get() {
    return new CenterLatitude();
  }

  public static Cluster getInstance() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final Cluster INSTANCE = new Cluster();
  }
}
