/*
 * Dagger factory that builds a new CancelToken on every get() call from four stored providers.
 * Instances come only from create(), and the providers are captured once. Each get() asks all four
 * providers again, so whether the failure result, dispatcher, merger and Handler are shared
 * between tokens depends on how those providers are bound, not on this class.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class CancelTokenProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<FailureResult> resultProvider;
    private final javax.inject.Provider<Dispatcher> dispatcherProvider;
    private final javax.inject.Provider<SelectingMerger> mergerProvider;
    private final javax.inject.Provider<Handler> handlerProvider;

    private CancelTokenProvider(javax.inject.Provider<FailureResult> resultProvider, javax.inject.Provider<Dispatcher> dispatcherProvider, javax.inject.Provider<SelectingMerger> mergerProvider, javax.inject.Provider<Handler> handlerProvider) {
        this.resultProvider = resultProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.mergerProvider = mergerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static CancelTokenProvider create(javax.inject.Provider<FailureResult> resultProvider, javax.inject.Provider<Dispatcher> dispatcherProvider, javax.inject.Provider<SelectingMerger> mergerProvider, javax.inject.Provider<Handler> handlerProvider) {
        return new CancelTokenProvider(resultProvider, dispatcherProvider, mergerProvider, handlerProvider);
    }

    @Override
    public final CancelToken get() {
        // Dependencies are fetched in constructor order, so any side effect of building the
        // failure result runs before the dispatcher, merger and Handler are obtained.
        return new CancelToken(
                resultProvider.get(),
                dispatcherProvider.get(),
                mergerProvider.get(),
                handlerProvider.get());
    }
}
