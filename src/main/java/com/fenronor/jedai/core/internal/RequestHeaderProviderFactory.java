package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.IRequestHeaderProvider;

public final class RequestHeaderProviderFactory implements lc.b_2 {
    private final NetworkModule registered;
    private final pc.a_2<DefaultRequestHeaderProvider> callbacksProvider;

    private RequestHeaderProviderFactory(
            NetworkModule registered, pc.a_2<DefaultRequestHeaderProvider> callbacksProvider) {
        this.registered = registered;
        this.callbacksProvider = callbacksProvider;
    }

    public static RequestHeaderProviderFactory create(
            NetworkModule registered, pc.a_2<DefaultRequestHeaderProvider> callbacksProvider2) {
        return new RequestHeaderProviderFactory(registered, callbacksProvider2);
    }

    @Override
    public final Object get() {
        return (IRequestHeaderProvider) lc.d_2.e(
                registered.provideRequestHeaderProvider(callbacksProvider.get()));
    }
}
