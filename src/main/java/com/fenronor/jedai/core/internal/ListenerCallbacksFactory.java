/*
 * Dagger factory that creates a new ListenerCallbacks on every get call from a ListenerHolder and
 * a ListenerApi, each obtained from its provider.
 */
package com.fenronor.jedai.core.internal;

public final class ListenerCallbacksFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ListenerHolder> holderProvider;

    private final javax.inject.Provider<ListenerApi> apiProvider;

    private ListenerCallbacksFactory(javax.inject.Provider<ListenerHolder> holderProvider2, javax.inject.Provider<ListenerApi> apiProvider2) {
        this.holderProvider = holderProvider2;
        this.apiProvider = apiProvider2;
    }

    public static ListenerCallbacksFactory create(javax.inject.Provider<ListenerHolder> holderProvider2, javax.inject.Provider<ListenerApi> apiProvider2) {
        return new ListenerCallbacksFactory(holderProvider2, apiProvider2);
    }

    @Override
    public final Object get() {
        // Holder first and API second, matching the ListenerCallbacks constructor; because Factory
        // is raw, the result is returned as Object.
        return new ListenerCallbacks(this.holderProvider.get(), this.apiProvider.get());
    }
}
