/*
 * Binds one listener to one geofence event, so posting this Runnable to a handler or executor
 * delivers the event through onEvent on that thread.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.geofence.GeofenceEvent;

final class EventDispatchRunnable implements Runnable {
    private final JedAIEventListener listener;
    private final GeofenceEvent      event;

    EventDispatchRunnable(JedAIEventListener listener, GeofenceEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        this.listener.onEvent(this.event);
    }
}
