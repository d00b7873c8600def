/*
 * AbstractCache of SensorEventListener values, built from a SensorHandlerListener, an
 * AltitudeSensor, a SelectingMerger and a Handler, all passed unchanged to the superclass
 * constructor.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.os.Handler;

public final class SensorListenerRegistration2 extends AbstractCache<SensorEventListener> {
    protected SensorListenerRegistration2(SensorHandlerListener worldLocationManagerStateTask, AltitudeSensor dispatchUnlockTask, SelectingMerger taskGroupCallbackDispatcher, Handler taskGroupCallbackDispatcherHandler) {
        super(worldLocationManagerStateTask, dispatchUnlockTask, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
