/*
 * Dagger factory that builds a LocationFlusher from four dependencies: an Android Context, the
 * core.common DeviceProperties, a SystemTime and a GeofenceRemover. Each is pulled from its
 * provider on every get and passed to the constructor in the same order.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeofencingApi implements Factory<LocationFlusher> {
  private final Provider<Context> contextProvider;

  /**
   * The type is fully qualified because this package has its own DeviceProperties factory class
   * with the same simple name. Importing one would hide the other.
   */
  private final Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;

  private final Provider<SystemTime> timeProvider;

  private final Provider<GeofenceRemover> removerProvider;

  private GeofencingApi(Provider<Context> contextProvider,
      Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider, Provider<SystemTime> timeProvider,
      Provider<GeofenceRemover> removerProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
    this.timeProvider = timeProvider;
    this.removerProvider = removerProvider;
  }

  public static GeofencingApi create(Provider<Context> contextProvider,
      Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider, Provider<SystemTime> timeProvider,
      Provider<GeofenceRemover> removerProvider) {
    return new GeofencingApi(contextProvider, propertiesProvider, timeProvider, removerProvider);
  }

  @Override
  public final LocationFlusher get() {
    // All four providers are queried on each call, context first and remover last. The constructor
    // result needs no null check.
    Context context = contextProvider.get();
    com.fenronor.jedai.core.common.DeviceProperties properties = propertiesProvider.get();
    SystemTime time = timeProvider.get();
    GeofenceRemover remover = removerProvider.get();
    return new LocationFlusher(context, properties, time, remover);
  }
}
