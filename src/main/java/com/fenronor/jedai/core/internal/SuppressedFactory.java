/*
 * Builds a LocationStatusMonitor from a context, location manager and GpsStatusListenerRegistry,
 * each resolved from its provider when get is called. No module is involved, and the new monitor
 * is returned directly as Object, matching the raw Factory interface.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

public final class SuppressedFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LocationManager> managerProvider;

  private final javax.inject.Provider<GpsStatusListenerRegistry> registryProvider;

  private SuppressedFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocationManager> managerProvider,
      javax.inject.Provider<GpsStatusListenerRegistry> registryProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.registryProvider = registryProvider;
  }

  /**
   * Each call queries all three providers in order and returns a distinct monitor.
   */
  @Override
  public final Object get() {
    return new LocationStatusMonitor(
        contextProvider.get(), managerProvider.get(), registryProvider.get());
  }

  /**
   * Stores the providers only; the private constructor leaves this as the sole entry point.
   */
  public static SuppressedFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocationManager> managerProvider,
      javax.inject.Provider<GpsStatusListenerRegistry> registryProvider) {
    return new SuppressedFactory(contextProvider, managerProvider, registryProvider);
  }
}
