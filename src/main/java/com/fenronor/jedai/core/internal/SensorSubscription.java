/*
 * Sensor reader that registers and unregisters its registry's listener with SensorManager, on top
 * of the base start and stop logic.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public abstract class SensorSubscription extends SensorReader {

    public SensorSubscription(SensorManager sensorManager, ListenerRegistry<SensorEventListener> listenerRegistry, Handler handler) {
        // The number 6 is fixed for every subclass here and passed to SensorReader.
        super(sensorManager, listenerRegistry, 6, handler);
    }

    @Override
    public final boolean start(Matchable manifest) {
        // 3 is SensorManager.SENSOR_DELAY_NORMAL
        if (!super.start(manifest) || sensor == null || !sensorManager.registerListener(listenerRegistry.getListener(), sensor, 3, handler)) {
            // The condition short-circuits left to right: the base start runs first, the sensor is
            // checked next, and registration is attempted only if both pass; any failure returns
            // false.
            return false;
        }
        return true;
    }

    @Override
    public final boolean stop() {
        // Unregistering happens only when the base stop reports success.
        if (!super.stop()) {
            return false;
        }
        // Removes the listener from every sensor it was registered for, not just this sensor.
        sensorManager.unregisterListener(listenerRegistry.getListener());
        return true;
    }
}
