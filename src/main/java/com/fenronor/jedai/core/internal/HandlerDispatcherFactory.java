/*
 * Dagger factory that builds a new HandlerDispatcher on each get call, using the Handler from the
 * provider passed to create.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandlerDispatcherFactory implements Factory {
    private final Provider<Handler> handlerProvider;

    private HandlerDispatcherFactory(Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static HandlerDispatcherFactory create(Provider<Handler> handlerProvider) {
        return new HandlerDispatcherFactory(handlerProvider);
    }

    @Override
    public final Object get() {
        // The Handler is fetched at get time, not at creation, so the provider's scoping decides
        // whether dispatchers share one Handler.
        return new HandlerDispatcher(this.handlerProvider.get());
    }
}
