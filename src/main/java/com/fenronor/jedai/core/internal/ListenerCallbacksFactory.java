package com.fenronor.jedai.core.internal;

public final class ListenerCallbacksFactory implements Injection.ObjectFactory {
    private final InjectionApi.ValueProvider<ListenerHolder> holderProvider;

    private final InjectionApi.ValueProvider<ListenerApi> apiProvider;

    private ListenerCallbacksFactory(InjectionApi.ValueProvider<ListenerHolder> holderProvider2, InjectionApi.ValueProvider<ListenerApi> apiProvider2) {
        this.holderProvider = holderProvider2;
        this.apiProvider = apiProvider2;
    }

    public static ListenerCallbacksFactory create(InjectionApi.ValueProvider<ListenerHolder> holderProvider2, InjectionApi.ValueProvider<ListenerApi> apiProvider2) {
        return new ListenerCallbacksFactory(holderProvider2, apiProvider2);
    }

    @Override
    public final Object get() {
        return new ListenerCallbacks(this.holderProvider.get(), this.apiProvider.get());
    }
}
