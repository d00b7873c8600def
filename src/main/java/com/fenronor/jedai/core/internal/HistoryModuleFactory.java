package com.fenronor.jedai.core.internal;

public final class HistoryModuleFactory implements lc.b_2 {
    private final pc.a_2<EventSource> eventSource;

    private HistoryModuleFactory(pc.a_2<EventSource> eventSource) {
        this.eventSource = eventSource;
    }

    public static HistoryModuleFactory create(pc.a_2<EventSource> eventSource) {
        return new HistoryModuleFactory(eventSource);
    }

    @Override
    public final Object get() {
        return new com.fenronor.jedai.core.internal.HistoryRepositoryModule(eventSource.get());
    }
}
