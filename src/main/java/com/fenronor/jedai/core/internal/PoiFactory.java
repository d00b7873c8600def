package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class PoiFactory implements lc.b_2 {
    private final pc.a_2<CrashReporter> reportsProvider;

    private final pc.a_2<JedAISchedule> scheduleProvider;

    private final pc.a_2<SelectingMerger> mergerProvider;

    private final pc.a_2<Handler> handlerProvider;

    private PoiFactory(pc.a_2<CrashReporter> reportsProvider, pc.a_2<JedAISchedule> scheduleProvider, pc.a_2<SelectingMerger> mergerProvider, pc.a_2<Handler> handlerProvider) {
        this.reportsProvider = reportsProvider;
        this.scheduleProvider = scheduleProvider;
        this.mergerProvider = mergerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static PoiFactory create(pc.a_2<CrashReporter> reportsProvider, pc.a_2<JedAISchedule> scheduleProvider, pc.a_2<SelectingMerger> mergerProvider, pc.a_2<Handler> handlerProvider) {
        return new PoiFactory(reportsProvider, scheduleProvider, mergerProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        return new PoiService(reportsProvider.get(), scheduleProvider.get(), mergerProvider.get(), handlerProvider.get());
    }
}
