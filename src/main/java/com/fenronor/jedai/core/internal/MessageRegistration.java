/*
 * AbstractCache of LocationEventListener values, built from a MessageSource, a
 * HistoryRepositoryModule, a SampleMinMerger and a Handler, all handed unchanged to the superclass
 * constructor.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class MessageRegistration extends AbstractCache<LocationEventListener> {
    public MessageRegistration(MessageSource taskBroadcastToListeners, HistoryRepositoryModule taskEnvironment, SampleMinMerger taskGroupCallbackDispatcher,
                               Handler taskGroupCallbackDispatcherHandler) {
        super(taskBroadcastToListeners, taskEnvironment, taskGroupCallbackDispatcher, taskGroupCallbackDispatcherHandler);
    }
}
