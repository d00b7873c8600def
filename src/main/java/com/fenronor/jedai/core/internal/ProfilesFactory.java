package com.fenronor.jedai.core.internal;

import android.content.Context;

/**
 * Dagger factory that creates a new ActiveProfilesConfigurator on each get call from a Context, a
 * LocationHistoryProvider and a TimerController, each taken from its own provider.
 */
public final class ProfilesFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<LocationHistoryProvider> historyProvider;
    private final javax.inject.Provider<TimerController> timer;

    private ProfilesFactory(
            javax.inject.Provider<Context> context,
            javax.inject.Provider<LocationHistoryProvider> historyProvider,
            javax.inject.Provider<TimerController> timerController
    ) {
        this.context = context;
        this.historyProvider = historyProvider;
        // The constructor parameter timerController is stored under the shorter name timer.
        this.timer = timerController;
    }

    public static ProfilesFactory create(
            javax.inject.Provider<Context> context,
            javax.inject.Provider<LocationHistoryProvider> historyProvider,
            javax.inject.Provider<TimerController> timerController
    ) {
        return new ProfilesFactory(context, historyProvider, timerController);
    }

    @Override
    public final Object get() {
        // Providers are resolved in argument order at each call, so repeated get calls may receive
        // different instances, depending on each provider's scope.
        return new ActiveProfilesConfigurator(
                context.get(),
                historyProvider.get(),
                timer.get()
        );
    }
}
