package com.fenronor.jedai.core.internal;

public final class LocationRelaySensor extends SensorBase {

  public LocationRelaySensor(final Dispatcher dispatcher) {
    super(dispatcher);
    component = new LocationRelay(dispatcher, source);
  }
}
