/*
 * Dagger factory kept as a lazily created singleton in its Holder class; each get returns a new
 * DefaultService.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class ActivityTransition$Builder implements Factory {
  static final class Holder {
    private static final ActivityTransition$Builder INSTANCE = new ActivityTransition$Builder();
  }

  public static ActivityTransition$Builder getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new DefaultService();
  }
}
