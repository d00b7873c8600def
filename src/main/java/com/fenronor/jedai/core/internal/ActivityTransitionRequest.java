/*
 * Dagger factory held as a singleton in its nested Holder, which the JVM initializes on first
 * access; each get returns a new ActivityTransitionEvent timer factory.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class ActivityTransitionRequest  implements Factory {
  static final class Holder {
    private static final ActivityTransitionRequest INSTANCE =  new ActivityTransitionRequest();

    static ActivityTransitionRequest getInstance() {
      return ActivityTransitionRequest.Holder.INSTANCE;
    }
  }

  public static ActivityTransitionRequest getInstance() {
    return ActivityTransitionRequest.Holder.getInstance();
  }

  @Override
  public final Object get() {
    return new ActivityTransitionEvent();
  }
}
