/*
 * A sensor that sets its location listener to a LocationForwarder over its dispatcher and the
 * entries it inherits.
 */
package com.fenronor.jedai.core.internal;

public final class SecondaryForwardingSensor extends SensorBase {

  public SecondaryForwardingSensor(final Dispatcher dispatcher) {
    super(dispatcher);
    locationListener = new LocationForwarder(dispatcher, entries);
  }
}
