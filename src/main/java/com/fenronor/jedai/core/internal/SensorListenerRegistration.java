package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.os.Handler;

public final class SensorListenerRegistration extends CleanEvent<SensorEventListener> {
  public SensorListenerRegistration(SensorField field, MotionSensor sensor, ListenerConfig config, Handler handler) {
    super(field, sensor, config, handler);
  }
}
