package com.fenronor.jedai.core.internal;

public final class EventLoggingNotifierFactory implements lc.b_2 {
    private final pc.a_2<Dispatcher> dispatcherProvider;

    private EventLoggingNotifierFactory(pc.a_2<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static EventLoggingNotifierFactory create(pc.a_2<Dispatcher> dispatcherProvider) {
        return new EventLoggingNotifierFactory(dispatcherProvider);
    }

    @Override
    public final Object get() {
        return new EventLoggingNotifier(this.dispatcherProvider.get());
    }
}
