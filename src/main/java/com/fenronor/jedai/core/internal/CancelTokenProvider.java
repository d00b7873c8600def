package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class CancelTokenProvider implements lc.b_2 {
    private final pc.a_2<FailureResult> resultProvider;
    private final pc.a_2<ListenerDispatcher> dispatcherProvider;
    private final pc.a_2<SelectingMerger> mergerProvider;
    private final pc.a_2<Handler> handlerProvider;

    private CancelTokenProvider(pc.a_2<FailureResult> resultProvider, pc.a_2<ListenerDispatcher> dispatcherProvider, pc.a_2<SelectingMerger> mergerProvider, pc.a_2<Handler> handlerProvider) {
        this.resultProvider = resultProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.mergerProvider = mergerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static CancelTokenProvider create(pc.a_2<FailureResult> resultProvider, pc.a_2<ListenerDispatcher> dispatcherProvider, pc.a_2<SelectingMerger> mergerProvider, pc.a_2<Handler> handlerProvider) {
        return new CancelTokenProvider(resultProvider, dispatcherProvider, mergerProvider, handlerProvider);
    }

    @Override
    public final CancelToken get() {
        return new CancelToken(
                resultProvider.get(),
                dispatcherProvider.get(),
                mergerProvider.get(),
                handlerProvider.get());
    }
}
