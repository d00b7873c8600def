/*
 * Module that supplies a two-thread executor and exposes an OnSuccessListener as a ListenerHost.
 */
package com.fenronor.jedai.core.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ListenerModule {
    public final Executor createExecutor() {
        // Each call creates a separate pool of exactly two threads.
        return Executors.newFixedThreadPool(2);
    }

    public final ListenerHost toOnSuccess(OnSuccessListener callback) {
        return callback;
    }
}
