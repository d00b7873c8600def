/*
 * Obtains an IRequestHeaderProvider from the held NetworkModule, given a
 * DefaultRequestHeaderProvider supplied by its provider.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.IRequestHeaderProvider;

public final class RequestHeaderProviderFactory implements dagger.internal.Factory {
    private final NetworkModule registered;
    private final javax.inject.Provider<DefaultRequestHeaderProvider> callbacksProvider;

    private RequestHeaderProviderFactory(
            NetworkModule registered, javax.inject.Provider<DefaultRequestHeaderProvider> callbacksProvider) {
        this.registered = registered;
        this.callbacksProvider = callbacksProvider;
    }

    public static RequestHeaderProviderFactory create(
            NetworkModule registered, javax.inject.Provider<DefaultRequestHeaderProvider> callbacksProvider2) {
        // The argument named callbacksProvider2 is stored unchanged as the callbacksProvider
        // field.
        return new RequestHeaderProviderFactory(registered, callbacksProvider2);
    }

    @Override
    public final Object get() {
        // The default provider is fetched on each call and handed to the module; a null result
        // triggers NullPointerException from checkNotNullFromProvides rather than being returned.
        return (IRequestHeaderProvider) dagger.internal.Preconditions.checkNotNullFromProvides(
                registered.provideRequestHeaderProvider(callbacksProvider.get()));
    }
}
