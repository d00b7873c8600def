/*
 * Dagger factory that builds a TimerFactoryImpl from an ActivityRecognitionApi and a SystemTime,
 * each obtained from its injected provider.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElapsedTimeFactory implements Factory<TimerFactoryImpl> {

    private final Provider<ActivityRecognitionApi> apiProvider;
    private final Provider<SystemTime> timeProvider;

    private ElapsedTimeFactory(Provider<ActivityRecognitionApi> apiProvider, Provider<SystemTime> timeProvider) {
        this.apiProvider = apiProvider;
        this.timeProvider = timeProvider;
    }

    public static ElapsedTimeFactory create(Provider<ActivityRecognitionApi> apiProvider, Provider<SystemTime> timeProvider) {
        return new ElapsedTimeFactory(apiProvider, timeProvider);
    }

    @Override
    public TimerFactoryImpl get() {
        // Each call asks both providers again, so whether instances are shared depends on how
        // those bindings are scoped.
        return new TimerFactoryImpl(apiProvider.get(), timeProvider.get());
    }
}
