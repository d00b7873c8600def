/*
 * Sensor that, once the base class is set up, installs a LocationRelay as its location listener,
 * sharing the base's dispatcher and entries.
 */
package com.fenronor.jedai.core.internal;

public final class LocationRelaySensor extends SensorBase {
    public LocationRelaySensor(Dispatcher dispatcher) {
        super(dispatcher);
        // Runs after super, so the relay receives the entries reference the base class holds.
        this.locationListener = new LocationRelay(dispatcher, this.entries);
    }
}
