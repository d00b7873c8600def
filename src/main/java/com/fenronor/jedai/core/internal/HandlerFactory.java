/*
 * Dagger factory for android.os.Handler that has ThreadHelper.handler build one from the
 * HandlerThread supplied by threadProvider.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerFactory implements dagger.internal.Factory {
    private final ThreadHelper module;

    private final javax.inject.Provider<HandlerThread> threadProvider;

    private HandlerFactory(ThreadHelper handlerModule, javax.inject.Provider<HandlerThread> threadProvider2) {
        this.module = handlerModule;
        this.threadProvider = threadProvider2;
    }

    public static HandlerFactory create(ThreadHelper handlerModule, javax.inject.Provider<HandlerThread> threadProvider2) {
        return new HandlerFactory(handlerModule, threadProvider2);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws if the module returns null, so a null Handler never
        // reaches an injection site.
        return (Handler) dagger.internal.Preconditions.checkNotNullFromProvides(this.module.handler(this.threadProvider.get()));
    }
}
