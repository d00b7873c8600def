/*
 * Dagger factory that builds a new InternalFileResolver on every get call, while create always
 * returns the one factory held in InstanceHolder.
 */
package com.fenronor.jedai.core.internal;

public final class InternalFileResolverFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new InternalFileResolver();
  }

  public static InternalFileResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final InternalFileResolverFactory INSTANCE = new InternalFileResolverFactory();
  }
}
