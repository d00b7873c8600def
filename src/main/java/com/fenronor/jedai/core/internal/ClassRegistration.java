/*
 * AbstractCache of LocationEventListener values, built from a ClassSource, a
 * LocationRepositoryModule, a SampleMinMerger and a Handler, all forwarded unchanged to the
 * superclass constructor.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class ClassRegistration extends AbstractCache<LocationEventListener> {
    public ClassRegistration(ClassSource taskBroadcastToListeners, LocationRepositoryModule taskEnvironment, SampleMinMerger taskGroupCallbackDispatcher,
                               Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
