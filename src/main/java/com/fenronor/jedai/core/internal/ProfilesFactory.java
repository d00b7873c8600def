package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ProfilesFactory implements lc.b_2 {
    private final pc.a_2<Context> context;
    private final pc.a_2<LocationHistoryProvider> historyProvider;
    private final pc.a_2<TimerController> timer;

    private ProfilesFactory(
            pc.a_2<Context> context,
            pc.a_2<LocationHistoryProvider> historyProvider,
            pc.a_2<TimerController> timerController
    ) {
        this.context = context;
        this.historyProvider = historyProvider;
        this.timer = timerController;
    }

    public static ProfilesFactory create(
            pc.a_2<Context> context,
            pc.a_2<LocationHistoryProvider> historyProvider,
            pc.a_2<TimerController> timerController
    ) {
        return new ProfilesFactory(context, historyProvider, timerController);
    }

    @Override
    public final Object get() {
        return new ActiveProfilesConfigurator(
                context.get(),
                historyProvider.get(),
                timer.get()
        );
    }
}
