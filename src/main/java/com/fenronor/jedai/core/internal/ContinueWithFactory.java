package com.fenronor.jedai.core.internal;

public final class ContinueWithFactory implements lc.b_2 {
    private final pc.a_2<IntervalSettings> intervalProvider;

    private ContinueWithFactory(pc.a_2<IntervalSettings> intervalProvider) {
        this.intervalProvider = intervalProvider;
    }

    public static ContinueWithFactory create(pc.a_2<IntervalSettings> intervalProvider) {
        return new ContinueWithFactory(intervalProvider);
    }

    @Override
    public final Object get() {
        return new ContinuationTask(intervalProvider.get());
    }
}
