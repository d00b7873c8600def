package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.common.SystemTime;

public final class LocationServiceFactory implements lc.b_2 {

    private final pc.a_2<TimerFactory>     timerFactoryProvider;
    private final pc.a_2<Handler>          handlerProvider;
    private final pc.a_2<Places>           placesProvider;
    private final pc.a_2<SystemTime>       timeProvider;
    private final pc.a_2<SettingsBuilder>  builderProvider;
    private final pc.a_2<Context>          contextProvider;

    private LocationServiceFactory(
        pc.a_2<TimerFactory> timerFactoryProvider,
        pc.a_2<Handler> handlerProvider,
        pc.a_2<Places> placesProvider,
        pc.a_2<SystemTime> timeProvider,
        pc.a_2<SettingsBuilder> builderProvider,
        pc.a_2<Context> contextProvider
    ) {
        this.timerFactoryProvider = timerFactoryProvider;
        this.handlerProvider = handlerProvider;
        this.placesProvider = placesProvider;
        this.timeProvider = timeProvider;
        this.builderProvider = builderProvider;
        this.contextProvider = contextProvider;
    }

    public static LocationServiceFactory create(
        pc.a_2<TimerFactory> timerFactoryProvider,
        pc.a_2<Handler> handlerProvider,
        pc.a_2<Places> placesProvider,
        pc.a_2<SystemTime> timeProvider,
        pc.a_2<SettingsBuilder> builderProvider,
        pc.a_2<Context> contextProvider
    ) {
        return new LocationServiceFactory(timerFactoryProvider, handlerProvider, placesProvider, timeProvider, builderProvider, contextProvider);
    }

    @Override
    public final Object get() {
        return new LocationService(
            timerFactoryProvider.get(),
            handlerProvider.get(),
            placesProvider.get(),
            timeProvider.get(),
            builderProvider.get(),
            contextProvider.get()
        );
    }
}
