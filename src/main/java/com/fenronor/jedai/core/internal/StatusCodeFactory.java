/*
 * Stateless Dagger factory. create() returns one shared instance held in a lazily loaded holder
 * class, and each get() builds a new StatusReporter.
 */
package com.fenronor.jedai.core.internal;

public final class StatusCodeFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new StatusReporter();
  }

  public static StatusCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final StatusCodeFactory INSTANCE = new StatusCodeFactory();
  }
}
