package com.fenronor.jedai.core.internal;

public final class OnEventFactory implements lc.b_2 {

    private final pc.a_2<EventSource> neededProvider;
    private final pc.a_2<EventSettings> modeProvider;

    private OnEventFactory(pc.a_2<EventSource> neededProvider, pc.a_2<EventSettings> modeProvider) {
        this.neededProvider = neededProvider;
        this.modeProvider = modeProvider;
    }

    public static OnEventFactory create(pc.a_2<EventSource> neededProvider, pc.a_2<EventSettings> modeProvider) {
        return new OnEventFactory(neededProvider, modeProvider);
    }

    @Override
    public final Object get() {
        return new EventHandler(this.neededProvider.get(), this.modeProvider.get());
    }
}
