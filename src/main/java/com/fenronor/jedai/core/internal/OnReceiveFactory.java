/*
 * Wraps the ParsedPayload from its provider in a new PayloadReceiver each time get runs. The
 * factory caches neither object, and instances come only from create because the constructor is
 * private.
 */
package com.fenronor.jedai.core.internal;

public final class OnReceiveFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ParsedPayload> parsedPayloadProvider;

    private OnReceiveFactory(javax.inject.Provider<ParsedPayload> parsedPayloadProvider) {
        this.parsedPayloadProvider = parsedPayloadProvider;
    }

    public static OnReceiveFactory create(javax.inject.Provider<ParsedPayload> parsedPayloadProvider) {
        return new OnReceiveFactory(parsedPayloadProvider);
    }

    @Override
    public final Object get() {
        ParsedPayload parsedPayload = parsedPayloadProvider.get();
        return new PayloadReceiver(parsedPayload);
    }
}
