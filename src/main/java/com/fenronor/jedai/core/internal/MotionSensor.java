/*
 * Forwards three-axis sensor events. The first three values and the timestamp of each reading go
 * to the shared Dispatcher. The untouched event is then posted to every registered listener on
 * that listener's handler. The delegate is built once in the constructor and returned by
 * getListener. Accuracy changes bypass the dispatcher and reach only the registered listeners.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class MotionSensor extends ListenerRegistry<SensorEventListener> {

    private final SensorEventListener listener;

    public MotionSensor(Dispatcher dispatcher) {
        super(dispatcher);

        final MotionSensor self = this;

        this.listener = new SensorEventListener() {

            @Override
            public void onSensorChanged(final SensorEvent event) {

                // values[0] to values[2] are read unconditionally, so an event carrying fewer than
                // three values throws here before any listener is reached.
                self.dispatcher.dispatchMotion(event.values[0],
                        event.values[1],
                        event.values[2],
                        event.timestamp);

                for (final PrioritizedEntry entry : self.entries) {
                    entry.handler.post(new Runnable() {

                        @Override
                        public void run() {

                            ((SensorEventListener)entry.listener).onSensorChanged(event);
                        }
                    });
                }
            }

            @Override
            public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

                for (final PrioritizedEntry entry : self.entries) {
                    entry.handler.post(new Runnable() {

                        @Override
                        public void run() {

                            ((SensorEventListener)entry.listener).onAccuracyChanged(sensor, accuracy);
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
