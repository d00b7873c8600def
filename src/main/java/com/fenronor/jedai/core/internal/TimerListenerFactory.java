/*
 * Dagger factory that asks TimerListenerModule for a timer listener, passing it a Handler taken
 * from the provider on each get().
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class TimerListenerFactory implements dagger.internal.Factory {
    private final TimerListenerModule geofences;

    private final javax.inject.Provider<Handler> handlerProvider;

    private TimerListenerFactory(TimerListenerModule timerListenerModule,
                                javax.inject.Provider<Handler> provider) {
        this.geofences = timerListenerModule;
        this.handlerProvider = provider;
    }

    public static TimerListenerFactory create(TimerListenerModule timerListenerModule,
                                              javax.inject.Provider<Handler> provider) {
        return new TimerListenerFactory(timerListenerModule, provider);
    }

    @Override
    public Object get() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; the
        // result is then cast to CoroutineDispatcher, and that cast fails if the module returns
        // another type.
        return (kotlinx.coroutines.CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(this.geofences.provideTimerListener(handlerProvider.get()));
    }
}
