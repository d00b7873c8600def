package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class TimerListenerFactory implements lc.b_2 {
    private final TimerListenerModule geofences;

    private final pc.a_2<Handler> handlerProvider;

    private TimerListenerFactory(TimerListenerModule timerListenerModule,
                                pc.a_2<Handler> provider) {
        this.geofences = timerListenerModule;
        this.handlerProvider = provider;
    }

    public static TimerListenerFactory create(TimerListenerModule timerListenerModule,
                                              pc.a_2<Handler> provider) {
        return new TimerListenerFactory(timerListenerModule, provider);
    }

    @Override
    public Object get() {
        return (kd.b_2) lc.d_2.e(this.geofences.provideTimerListener(handlerProvider.get()));
    }
}
