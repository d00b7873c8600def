/*
 * AbstractCache of GpsStatus.Listener values, built from a LocationStatusMonitor, a
 * GpsStatusListenerRegistry, a SelectingMerger and a Handler, all passed unchanged to the
 * superclass constructor.
 */
package com.fenronor.jedai.core.internal;

import android.location.GpsStatus;
import android.os.Handler;

public final class GpsStatusRegistration extends AbstractCache<GpsStatus.Listener> {
    public GpsStatusRegistration(LocationStatusMonitor taskBroadcastToListeners, GpsStatusListenerRegistry taskEnvironment, SelectingMerger taskGroupCallbackDispatcher,
                              Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
