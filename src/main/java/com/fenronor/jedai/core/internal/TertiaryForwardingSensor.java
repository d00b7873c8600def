/*
 * A sensor that sets its location listener to a LocationForwarder over its dispatcher and the
 * entries it inherits.
 */
package com.fenronor.jedai.core.internal;

public final class TertiaryForwardingSensor extends SensorBase {

  public TertiaryForwardingSensor(final Dispatcher dispatcher) {
    super(dispatcher);
    locationListener = new LocationForwarder(dispatcher, entries);
  }
}
