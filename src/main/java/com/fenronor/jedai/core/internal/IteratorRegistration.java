/*
 * AbstractCache of LocationEventListener values, built from an IteratorSource, a BlComponent, a
 * SampleMinMerger and a Handler, all forwarded unchanged to the superclass constructor.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class IteratorRegistration extends AbstractCache<LocationEventListener> {
    public IteratorRegistration(IteratorSource taskBroadcastToListeners, BlComponent taskEnvironment, SampleMinMerger taskGroupCallbackDispatcher,
                               Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
