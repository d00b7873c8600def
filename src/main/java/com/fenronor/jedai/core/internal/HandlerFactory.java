package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerFactory implements Injection.ObjectFactory {
    private final HandlerModule module;

    private final InjectionApi.ValueProvider<HandlerThread> threadProvider;

    private HandlerFactory(HandlerModule handlerModule, InjectionApi.ValueProvider<HandlerThread> threadProvider2) {
        this.module = handlerModule;
        this.threadProvider = threadProvider2;
    }

    public static HandlerFactory create(HandlerModule handlerModule, InjectionApi.ValueProvider<HandlerThread> threadProvider2) {
        return new HandlerFactory(handlerModule, threadProvider2);
    }

    @Override
    public final Object get() {
        return (Handler) Injection.NullChecks.checkProvided(this.module.handler(this.threadProvider.get()));
    }
}
