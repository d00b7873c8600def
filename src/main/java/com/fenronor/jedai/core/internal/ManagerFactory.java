package com.fenronor.jedai.core.internal;

import android.os.Handler;

/**
 * Dagger factory that builds a new EventManager on each get call from an IntentRegistry, an
 * EventSourceFactory, a SelectingMerger and a Handler. The constructor only stores the four
 * providers, and none is resolved until get runs.
 */
public final class ManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<IntentRegistry> intentsProvider;
    private final javax.inject.Provider<EventSourceFactory> eventSourceFactory;
    /**
     * Despite its name, this field supplies a SelectingMerger, which becomes EventManager's third
     * argument.
     */
    private final javax.inject.Provider<SelectingMerger> dispatcherProvider;
    private final javax.inject.Provider<Handler> handlerProvider;

    private ManagerFactory(
            javax.inject.Provider<IntentRegistry> intentsProvider,
            javax.inject.Provider<EventSourceFactory> eventSourceFactory,
            javax.inject.Provider<SelectingMerger> dispatcherProvider,
            javax.inject.Provider<Handler> handlerProvider
    ) {
        this.intentsProvider = intentsProvider;
        this.eventSourceFactory = eventSourceFactory;
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ManagerFactory create(
            javax.inject.Provider<IntentRegistry> intentsProvider,
            javax.inject.Provider<EventSourceFactory> eventSourceFactory,
            javax.inject.Provider<SelectingMerger> dispatcherProvider,
            javax.inject.Provider<Handler> handlerProvider
    ) {
        return new ManagerFactory(intentsProvider, eventSourceFactory, dispatcherProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so a failure in one provider leaves the later
        // ones unrequested and no manager is created.
        return new EventManager(
                intentsProvider.get(),
                eventSourceFactory.get(),
                dispatcherProvider.get(),
                handlerProvider.get()
        );
    }
}
