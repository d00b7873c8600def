package com.fenronor.jedai.core.internal;

import android.os.Handler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/** Module of TimerListenerFactory: the coroutine dispatcher that runs on a handler's thread. */
public final class TimerListenerModule {
    public final CoroutineDispatcher provideTimerListener(Handler handler) {
        return HandlerDispatcherKt.from(handler);
    }
}
