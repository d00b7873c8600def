package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

public final class SuppressedFactory implements lc.b_2 {
  private final pc.a_2<Context> contextProvider;

  private final pc.a_2<LocationManager> managerProvider;

  private final pc.a_2<GpsStatusListenerRegistry> registryProvider;

  private SuppressedFactory(
      pc.a_2<Context> contextProvider,
      pc.a_2<LocationManager> managerProvider,
      pc.a_2<GpsStatusListenerRegistry> registryProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public final Object get() {
    return new LocationStatusMonitor(
        contextProvider.get(), managerProvider.get(), registryProvider.get());
  }

  public static SuppressedFactory create(
      pc.a_2<Context> contextProvider,
      pc.a_2<LocationManager> managerProvider,
      pc.a_2<GpsStatusListenerRegistry> registryProvider) {
    return new SuppressedFactory(contextProvider, managerProvider, registryProvider);
  }
}
