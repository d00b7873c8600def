/*
 * Dagger factory that stores six providers and, on each get, pulls one value from each and builds
 * a new EventStorage from them. Whether those values are shared or fresh on each call depends on
 * how each provider is bound, not on this class.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.SystemTime;

public final class LocationServiceFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<TimerFactory>     timerFactoryProvider;
    private final javax.inject.Provider<Handler>          handlerProvider;
    private final javax.inject.Provider<PlacesProvider>         placesProvider;
    private final javax.inject.Provider<SystemTime>       timeProvider;
    /**
     * Supplies the ClientSettings passed to EventStorage as its fifth argument.
     */
    private final javax.inject.Provider<ClientSettings>  builderProvider;
    private final javax.inject.Provider<Context>          contextProvider;

    private LocationServiceFactory(
        javax.inject.Provider<TimerFactory> timerFactoryProvider,
        javax.inject.Provider<Handler> handlerProvider,
        javax.inject.Provider<PlacesProvider> placesProvider,
        javax.inject.Provider<SystemTime> timeProvider,
        javax.inject.Provider<ClientSettings> builderProvider,
        javax.inject.Provider<Context> contextProvider
    ) {
        this.timerFactoryProvider = timerFactoryProvider;
        this.handlerProvider = handlerProvider;
        this.placesProvider = placesProvider;
        this.timeProvider = timeProvider;
        this.builderProvider = builderProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The only way to obtain a factory, as the constructor is private; it does no checks, so a
     * null provider fails only when get calls it.
     */
    public static LocationServiceFactory create(
        javax.inject.Provider<TimerFactory> timerFactoryProvider,
        javax.inject.Provider<Handler> handlerProvider,
        javax.inject.Provider<PlacesProvider> placesProvider,
        javax.inject.Provider<SystemTime> timeProvider,
        javax.inject.Provider<ClientSettings> builderProvider,
        javax.inject.Provider<Context> contextProvider
    ) {
        return new LocationServiceFactory(timerFactoryProvider, handlerProvider, placesProvider, timeProvider, builderProvider, contextProvider);
    }

    @Override
    public final Object get() {
        // Providers are called in argument order, timer factory first and context last, matching
        // EventStorage's constructor parameters.
        return new EventStorage(
            timerFactoryProvider.get(),
            handlerProvider.get(),
            placesProvider.get(),
            timeProvider.get(),
            builderProvider.get(),
            contextProvider.get()
        );
    }
}
