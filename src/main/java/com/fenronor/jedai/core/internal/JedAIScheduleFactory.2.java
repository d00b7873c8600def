package com.fenronor.jedai.core.internal;

public final class JedAIScheduleFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private JedAIScheduleFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static JedAIScheduleFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new JedAIScheduleFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        Dispatcher dispatcher = dispatcherProvider.get();
        return new ScheduleManager(dispatcher);
    }
}
