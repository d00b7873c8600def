package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.SystemTime;

public final class TimerControllerFactory implements DependencyInjection.Factory {
    private final DependencyProviders.Provider<TimerFactory> timerFactoryProvider;

    private final DependencyProviders.Provider<Handler> handlerProvider;

    private final DependencyProviders.Provider<PlacesRepository> placesProvider;

    private final DependencyProviders.Provider<SystemTime> systemTimeProvider;

    private final DependencyProviders.Provider<ClientConfig> clientConfigProvider;

    private final DependencyProviders.Provider<Context> contextProvider;

    private TimerControllerFactory(DependencyProviders.Provider<TimerFactory> timerFactoryProvider, DependencyProviders.Provider<Handler> handlerProvider, DependencyProviders.Provider<PlacesRepository> placesProvider, DependencyProviders.Provider<SystemTime> systemTimeProvider, DependencyProviders.Provider<ClientConfig> clientConfigProvider, DependencyProviders.Provider<Context> contextProvider) {
        this.timerFactoryProvider = timerFactoryProvider;
        this.handlerProvider = handlerProvider;
        this.placesProvider = placesProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.contextProvider = contextProvider;
    }

    public static TimerControllerFactory create(DependencyProviders.Provider<TimerFactory> timerFactoryProvider, DependencyProviders.Provider<Handler> handlerProvider, DependencyProviders.Provider<PlacesRepository> placesProvider, DependencyProviders.Provider<SystemTime> systemTimeProvider, DependencyProviders.Provider<ClientConfig> clientConfigProvider, DependencyProviders.Provider<Context> contextProvider) {
        return new TimerControllerFactory(timerFactoryProvider, handlerProvider, placesProvider, systemTimeProvider, clientConfigProvider, contextProvider);
    }

    @Override
    public final Object get() {
        return new Storage(this.timerFactoryProvider.get(), this.handlerProvider.get(), this.placesProvider.get(), this.systemTimeProvider.get(), this.clientConfigProvider.get(), this.contextProvider.get());
    }
}
