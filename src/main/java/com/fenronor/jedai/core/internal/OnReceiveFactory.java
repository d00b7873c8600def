package com.fenronor.jedai.core.internal;

public final class OnReceiveFactory implements lc.b_2 {
    private final pc.a_2<ParsedPayload> parsedPayloadProvider;

    private OnReceiveFactory(pc.a_2<ParsedPayload> parsedPayloadProvider) {
        this.parsedPayloadProvider = parsedPayloadProvider;
    }

    public static OnReceiveFactory create(pc.a_2<ParsedPayload> parsedPayloadProvider) {
        return new OnReceiveFactory(parsedPayloadProvider);
    }

    @Override
    public final Object get() {
        ParsedPayload parsedPayload = parsedPayloadProvider.get();
        return new PayloadReceiver(parsedPayload);
    }
}
