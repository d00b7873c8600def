package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationRelaySensorFactory implements Factory {

  private final Provider<Dispatcher> dispatcherProvider;

  private LocationRelaySensorFactory(final Provider<Dispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new LocationRelaySensor(dispatcherProvider.get());
  }

  public static LocationRelaySensorFactory create(final Provider<Dispatcher> dispatcherProvider) {
    return new LocationRelaySensorFactory(dispatcherProvider);
  }

}
