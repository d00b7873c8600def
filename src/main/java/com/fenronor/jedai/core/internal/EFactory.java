/*
 * Supplies Engine instances for dependency injection. The create method captures providers for the
 * Android Context, DeviceProperties, ClientSettings and EventLoggingNotifier, and each get() call
 * resolves all four and passes them to a new Engine.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceProperties> devicePropertiesProvider;

  private final Provider<ClientSettings> settingsProvider;

  private final Provider<EventLoggingNotifier> eventLoggingNotifierProvider;

  /**
   * The constructor is private, so create is the only construction path. Nothing is resolved here,
   * so no provider's value is read until the first get().
   */
  private EFactory(
      Provider<Context> contextProvider,
      Provider<DeviceProperties> devicePropertiesProvider,
      Provider<ClientSettings> settingsProvider,
      Provider<EventLoggingNotifier> eventLoggingNotifierProvider) {
    this.contextProvider = contextProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.settingsProvider = settingsProvider;
    this.eventLoggingNotifierProvider = eventLoggingNotifierProvider;
  }

  @Override
  public final Object get() {
    // Every call builds a separate Engine, and any sharing comes only from what the providers
    // themselves return.
    return new Engine(
        contextProvider.get(),
        devicePropertiesProvider.get(),
        settingsProvider.get(),
        eventLoggingNotifierProvider.get());
  }

  public static EFactory create(
      Provider<Context> contextProvider,
      Provider<DeviceProperties> devicePropertiesProvider,
      Provider<ClientSettings> settingsProvider,
      Provider<EventLoggingNotifier> eventLoggingNotifierProvider) {
    return new EFactory(
        contextProvider,
        devicePropertiesProvider,
        settingsProvider,
        eventLoggingNotifierProvider);
  }
}
