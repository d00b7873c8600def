/*
 * An injection factory with no dependencies. Its one shared instance, created through
 * InstanceHolder on the first getInstance call, returns a new ApiOptions on every get.
 */
package com.fenronor.jedai.core.internal;

public final class OptionsFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ApiOptions();
  }

  public static OptionsFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final OptionsFactory INSTANCE = new OptionsFactory();
  }
}
