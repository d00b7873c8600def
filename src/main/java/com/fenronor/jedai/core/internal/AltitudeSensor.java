/*
 * Turns pressure readings into altitude and spreads each event to many listeners through one
 * SensorEventListener delegate. Readings that pass a range check go to the shared Dispatcher as
 * pressure plus altitude. The same event then goes to every registered listener. Registrations
 * live in the inherited entries collection. Each delivery is posted to that entry's own handler
 * rather than run on the sensor callback thread.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class AltitudeSensor extends ListenerRegistry<SensorEventListener> {



    /**
     * Built once in the constructor; getListener returns this same instance on every call, so
     * registering it anywhere drives the whole chain.
     */
    private final SensorEventListener listener;

    public AltitudeSensor(Dispatcher dispatcher) {
        super(dispatcher);

        final AltitudeSensor self = this;


        this.listener = new SensorEventListener() {

            @Override
            public void onSensorChanged(final SensorEvent event) {

                float height = event.values[0];
                // Pressure readings above 1400 or below 400 are not processed
                if (height > 1400 || height < 400) {
                    return;
                } else {

                    float pressure = SensorManager.PRESSURE_STANDARD_ATMOSPHERE;
                    // getAltitude uses standard sea-level pressure (1013.25 hPa) as reference, so
                    // a reading of 1013.25 gives about 0 m and lower readings give positive
                    // heights.
                    float altitude = SensorManager.getAltitude(pressure, height);
                    self.dispatcher.dispatchPressure(height, altitude);
                    // The dispatcher is always told first; listeners then receive the unmodified
                    // event asynchronously, possibly after this callback has returned.
                    for (PrioritizedEntry entry : self.entries) {
                        entry.handler.post(new Runnable() {

                            @Override
                            public void run() {

                                ((SensorEventListener) entry.listener).onSensorChanged(event);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

                // Accuracy changes skip both the range filter and the dispatcher and go only to
                // the registered listeners.
                for (PrioritizedEntry entry : self.entries) {
                    entry.handler.post(new Runnable() {

                        @Override
                        public void run() {

                            ((SensorEventListener) entry.listener).onAccuracyChanged(sensor, accuracy);
                        }
                    });
                }
            }


        };
    }

    @Override
    public SensorEventListener getListener() {
        return listener;
    }
}
