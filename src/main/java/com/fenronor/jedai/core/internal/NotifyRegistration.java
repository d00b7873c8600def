/*
 * AbstractCache of LocationEventListener values, built from a NotifySource, a
 * StatsRepositoryModule, a SampleMinMerger and a Handler, all forwarded unchanged to the
 * superclass constructor.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class NotifyRegistration extends AbstractCache<LocationEventListener> {
    public NotifyRegistration(NotifySource taskBroadcastToListeners, StatsRepositoryModule taskEnvironment, SampleMinMerger taskGroupCallbackDispatcher,
                               Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
