/*
 * Dagger factory with no inputs that returns a new ClientSettings on every get; one shared factory
 * instance is created lazily inside Holder.
 */
package com.fenronor.jedai.core.internal;

public final class ClientSettingsFactory implements dagger.internal.Factory {

  @Override
  public final Object get() {
    return new ClientSettings();
  }

  static final class Holder {
    private static final ClientSettingsFactory INSTANCE = new ClientSettingsFactory();
  }

  public static ClientSettingsFactory instance() {
    return Holder.INSTANCE;
  }
}
