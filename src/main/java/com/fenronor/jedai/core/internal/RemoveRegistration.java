/*
 * AbstractCache of LocationEventListener values, built from a RemoveSource, a BmComponent, a
 * SampleMinMerger and a Handler, all forwarded unchanged to the superclass constructor.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class RemoveRegistration extends AbstractCache<LocationEventListener> {
    public RemoveRegistration(RemoveSource taskBroadcastToListeners, BmComponent taskEnvironment, SampleMinMerger taskGroupCallbackDispatcher,
                               Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
