/*
 * AbstractCache of LocationEventListener values, built from a TraceSource, a CrEngine, a
 * SampleMinMerger and a Handler, all forwarded unchanged to the superclass constructor.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class TraceRegistration extends AbstractCache<LocationEventListener> {
    public TraceRegistration(TraceSource taskBroadcastToListeners, CrEngine taskEnvironment, SampleMinMerger taskGroupCallbackDispatcher,
                               Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
