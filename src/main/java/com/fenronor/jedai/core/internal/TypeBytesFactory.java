/*
 * Stateless Dagger factory. create() returns one shared instance from a lazily loaded holder, and
 * each get() returns a new TypeInfo.
 */
package com.fenronor.jedai.core.internal;

public final class TypeBytesFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new TypeInfo();
  }

  public static TypeBytesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final TypeBytesFactory INSTANCE = new TypeBytesFactory();
  }
}
