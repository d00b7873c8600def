package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;

/**
 * Module of the sensors: the platform SensorManager (SensorManagerFactory).
 */
public final class SensorModule {
    public final SensorManager sensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
