package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class TaskProvider implements lc.b_2 {
    private final pc.a_2<LoggerHolder> loggerHolderProvider;
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<PlacesManager> placesProvider;

    private TaskProvider(pc.a_2<LoggerHolder> loggerHolderProvider, pc.a_2<Context> contextProvider, pc.a_2<PlacesManager> placesProvider) {
        this.loggerHolderProvider = loggerHolderProvider;
        this.contextProvider = contextProvider;
        this.placesProvider = placesProvider;
    }

    public static TaskProvider create(pc.a_2<LoggerHolder> loggerHolderProvider, pc.a_2<Context> contextProvider, pc.a_2<PlacesManager> placesProvider) {
        return new TaskProvider(loggerHolderProvider, contextProvider, placesProvider);
    }

    @Override
    public final Object get() {
        final LoggerHolder loggerHolder = loggerHolderProvider.get();
        final Context context = contextProvider.get();
        final PlacesManager places = placesProvider.get();
        return new TaskLogger();
    }
}
