package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class RegisterConnectionCallbacksFactory implements lc.b_2 {
    private final pc.a_2<QueueStore> enqueueProvider;

    private final pc.a_2<SystemTime> timeProvider;

    private RegisterConnectionCallbacksFactory(
            pc.a_2<QueueStore> enqueueProvider,
            pc.a_2<SystemTime> timeProvider) {
        this.enqueueProvider = enqueueProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public final Object get() {
        return new ScheduledQueue(
                enqueueProvider.get(), timeProvider.get());
    }

    public static RegisterConnectionCallbacksFactory create(
            pc.a_2<QueueStore> enqueueProvider,
            pc.a_2<SystemTime> timeProvider) {
        return new RegisterConnectionCallbacksFactory(enqueueProvider, timeProvider);
    }

}
