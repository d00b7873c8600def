/*
 * Base for sensor readers that hold a SensorManager, a listener registry and a Handler. It reports
 * availability by looking up the default sensor of a fixed type. isAvailable also stores the
 * Sensor it finds in a protected field, which subclasses can then use.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public abstract class SensorReader extends Registration {
    protected ListenerRegistry<SensorEventListener> listenerRegistry;
    protected final Handler handler;
    protected SensorManager sensorManager;
    /**
     * This class sets it only in isAvailable, so it stays null until that method has run.
     */
    protected Sensor sensor;
    private final int sensorType;

    public SensorReader(SensorManager sensorManager, ListenerRegistry<SensorEventListener> listenerRegistry, int requestedType, Handler handler) {
        this.sensorManager = sensorManager;
        this.listenerRegistry = listenerRegistry;
        // The requested type is ignored; sensor type 6 (pressure) is always used
        this.sensorType = 6;
        this.handler = handler;
    }

    @Override
    public final boolean isAvailable() {
        // The lookup is repeated on each call and overwrites sensor, leaving null when the device
        // lacks that type.
        this.sensor = this.sensorManager.getDefaultSensor(this.sensorType);
        return this.sensor != null;
    }
}
