/*
 * Supplies GpsStatusRegistration instances to the injection graph. The create method captures
 * providers for the status source, the listener registry, the selecting merger and the handler.
 * Each get() call resolves all four and builds a new GpsStatusRegistration from them.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AqFactory implements Factory {
  private final Provider<LocationStatusMonitor> gpsStatusSourceProvider;

  private final Provider<GpsStatusListenerRegistry> gpsStatusListenerRegistryProvider;

  private final Provider<SelectingMerger> selectingMergerProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The constructor is private, so callers obtain a factory only through create, which passes the
   * providers through unchanged.
   */
  private AqFactory(
      Provider<LocationStatusMonitor> gpsStatusSourceProvider,
      Provider<GpsStatusListenerRegistry> gpsStatusListenerRegistryProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    this.gpsStatusSourceProvider = gpsStatusSourceProvider;
    this.gpsStatusListenerRegistryProvider = gpsStatusListenerRegistryProvider;
    this.selectingMergerProvider = selectingMergerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // The providers are queried here on every call rather than once at construction. Each
    // GpsStatusRegistration therefore gets whatever its providers return at that moment, and the
    // argument order must match the constructor.
    return new GpsStatusRegistration(
        gpsStatusSourceProvider.get(),
        gpsStatusListenerRegistryProvider.get(),
        selectingMergerProvider.get(),
        handlerProvider.get());
  }

  public static AqFactory create(
      Provider<LocationStatusMonitor> gpsStatusSourceProvider,
      Provider<GpsStatusListenerRegistry> gpsStatusListenerRegistryProvider,
      Provider<SelectingMerger> selectingMergerProvider,
      Provider<Handler> handlerProvider) {
    return new AqFactory(
        gpsStatusSourceProvider,
        gpsStatusListenerRegistryProvider,
        selectingMergerProvider,
        handlerProvider);
  }
}
