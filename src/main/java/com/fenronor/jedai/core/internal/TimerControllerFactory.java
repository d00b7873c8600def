/*
 * Dagger factory whose get() builds a new Storage from six injected providers: timer factory,
 * Handler, places provider, system time, client settings and Context. The providers are resolved
 * in that order on each call, and nothing is cached between calls.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.SystemTime;

public final class TimerControllerFactory implements dagger.internal.Factory {
    /**
     * Supplies the TimerFactory, whose create method takes a handler, a context, a listener, a
     * clock and a duration and returns a TimerHandle.
     */
    private final javax.inject.Provider<TimerFactory> timerFactoryProvider;

    private final javax.inject.Provider<Handler> handlerProvider;

    private final javax.inject.Provider<PlacesProvider> placesProvider;

    private final javax.inject.Provider<SystemTime> systemTimeProvider;

    private final javax.inject.Provider<ClientSettings> clientConfigProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private TimerControllerFactory(javax.inject.Provider<TimerFactory> timerFactoryProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlacesProvider> placesProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<ClientSettings> clientConfigProvider, javax.inject.Provider<Context> contextProvider) {
        this.timerFactoryProvider = timerFactoryProvider;
        this.handlerProvider = handlerProvider;
        this.placesProvider = placesProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.contextProvider = contextProvider;
    }

    public static TimerControllerFactory create(javax.inject.Provider<TimerFactory> timerFactoryProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlacesProvider> placesProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<ClientSettings> clientConfigProvider, javax.inject.Provider<Context> contextProvider) {
        // Static creation entry point; the providers are stored as given and not resolved until
        // get() runs.
        return new TimerControllerFactory(timerFactoryProvider, handlerProvider, placesProvider, systemTimeProvider, clientConfigProvider, contextProvider);
    }

    @Override
    public final Object get() {
        // Arguments go in by position, so this order must match the Storage constructor's
        // parameter order; each provider is queried once per call, and an exception from any of
        // them aborts construction.
        return new Storage(this.timerFactoryProvider.get(), this.handlerProvider.get(), this.placesProvider.get(), this.systemTimeProvider.get(), this.clientConfigProvider.get(), this.contextProvider.get());
    }
}
