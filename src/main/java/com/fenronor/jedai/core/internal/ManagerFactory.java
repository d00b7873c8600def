package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class ManagerFactory implements lc.b_2 {
    private final pc.a_2<IntentRegistry> intentsProvider;
    private final pc.a_2<EventSourceFactory> eventSourceFactory;
    private final pc.a_2<SelectingMerger> dispatcherProvider;
    private final pc.a_2<Handler> handlerProvider;

    private ManagerFactory(
            pc.a_2<IntentRegistry> intentsProvider,
            pc.a_2<EventSourceFactory> eventSourceFactory,
            pc.a_2<SelectingMerger> dispatcherProvider,
            pc.a_2<Handler> handlerProvider
    ) {
        this.intentsProvider = intentsProvider;
        this.eventSourceFactory = eventSourceFactory;
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ManagerFactory create(
            pc.a_2<IntentRegistry> intentsProvider,
            pc.a_2<EventSourceFactory> eventSourceFactory,
            pc.a_2<SelectingMerger> dispatcherProvider,
            pc.a_2<Handler> handlerProvider
    ) {
        return new ManagerFactory(intentsProvider, eventSourceFactory, dispatcherProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        return new EventManager(
                intentsProvider.get(),
                eventSourceFactory.get(),
                dispatcherProvider.get(),
                handlerProvider.get()
        );
    }
}
