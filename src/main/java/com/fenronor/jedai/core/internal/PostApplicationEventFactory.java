/*
 * Stateless Dagger factory. create() hands out one shared instance through a holder class that is
 * loaded on first use, while each get() builds a new postApplicationEvent.
 */
package com.fenronor.jedai.core.internal;

public final class PostApplicationEventFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new postApplicationEvent();
  }

  public static PostApplicationEventFactory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final PostApplicationEventFactory INSTANCE = new PostApplicationEventFactory();
  }
}
