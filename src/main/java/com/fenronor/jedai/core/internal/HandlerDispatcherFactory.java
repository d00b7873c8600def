package com.fenronor.jedai.core.internal;

import android.os.Handler;

import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Providers.Source;

public final class HandlerDispatcherFactory implements Binding {
    private final Source<Handler> handlerProvider;

    private HandlerDispatcherFactory(Source<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static HandlerDispatcherFactory create(Source<Handler> handlerProvider) {
        return new HandlerDispatcherFactory(handlerProvider);
    }

    @Override
    public final Object get() {
        return new HandlerDispatcher(this.handlerProvider.get());
    }
}
