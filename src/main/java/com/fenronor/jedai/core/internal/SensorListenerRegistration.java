/*
 * Fixes AbstractCache's element type to SensorEventListener and hands its four constructor
 * arguments unchanged to that parent.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.os.Handler;

public final class SensorListenerRegistration extends AbstractCache<SensorEventListener> {
  public SensorListenerRegistration(MotionSensorSubscription field, MotionSensor sensor, SelectingMerger config, Handler handler) {
    super(field, sensor, config, handler);
  }
}
