package com.fenronor.jedai.core.internal;

public final class JedAiCoreFactory implements lc.b_2 {
    private final pc.a_2<EventSource> eventSource;

    private JedAiCoreFactory(pc.a_2<EventSource> eventSource) {
        this.eventSource = eventSource;
    }

    public static JedAiCoreFactory create(pc.a_2<EventSource> eventSource) {
        return new JedAiCoreFactory(eventSource);
    }

    @Override
    public final Object get() {
        return new BluetoothEventDispatcher(eventSource.get());
    }
}
