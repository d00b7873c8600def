/*
 * Builds a DeviceCapabilityChecker for dependency injection. The factory holds five providers, and
 * on each get call it asks every one of them for a value and passes the five values to the
 * checker's constructor. Factories come only from the static create method, because the
 * constructor is private.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory {

  private final Provider<Engine> engineProvider;
  private final Provider<TimerController> timerProvider;
  /**
   * The name says settings builder, but the provider's type is ClientSettings, and its value goes
   * to the checker as it is.
   */
  private final Provider<ClientSettings> settingsBuilderProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DeviceProperties> devicePropertiesProvider;

  private ClientFactory(final Provider<Engine> engineProvider,
                        final Provider<TimerController> timerProvider,
                        final Provider<ClientSettings> settingsBuilderProvider,
                        final Provider<Context> contextProvider,
                        final Provider<DeviceProperties> devicePropertiesProvider) {
    this.engineProvider = engineProvider;
    this.timerProvider = timerProvider;
    this.settingsBuilderProvider = settingsBuilderProvider;
    this.contextProvider = contextProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new checker. The factory keeps no instance between calls.
    return new DeviceCapabilityChecker(engineProvider.get(), timerProvider.get(),
                                       settingsBuilderProvider.get(), contextProvider.get(),
                                       devicePropertiesProvider.get());
  }

  public static ClientFactory create(final Provider<Engine> engineProvider,
                                     final Provider<TimerController> timerProvider,
                                     final Provider<ClientSettings> settingsBuilderProvider,
                                     final Provider<Context> contextProvider,
                                     final Provider<DeviceProperties> devicePropertiesProvider) {
    // The arguments are stored in the same order the checker's constructor takes them.
    return new ClientFactory(engineProvider, timerProvider, settingsBuilderProvider,
                             contextProvider, devicePropertiesProvider);
  }
}
