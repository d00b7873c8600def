package com.fenronor.jedai.core.internal;

public final class LocationRelaySensor extends SensorBase {
    public LocationRelaySensor(Dispatcher dispatcher) {
        super(dispatcher);
        this.relay = new LocationRelay(dispatcher, this.listener);
    }
}
