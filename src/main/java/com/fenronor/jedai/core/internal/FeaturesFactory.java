/*
 * An injection factory with no dependencies. Its one shared instance, held by InstanceHolder,
 * returns a new ApiException on every get.
 */
package com.fenronor.jedai.core.internal;

public final class FeaturesFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ApiException();
  }

  public static FeaturesFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final FeaturesFactory INSTANCE = new FeaturesFactory();
  }
}
