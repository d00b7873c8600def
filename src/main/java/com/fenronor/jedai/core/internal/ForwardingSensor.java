/*
 * A sensor whose location listener is a LocationForwarder built from its dispatcher and the
 * entries it inherits.
 */
package com.fenronor.jedai.core.internal;

public final class ForwardingSensor extends SensorBase {

  public ForwardingSensor(final Dispatcher dispatcher) {
    super(dispatcher);
    locationListener = new LocationForwarder(dispatcher, entries);
  }
}
