package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

public final class LoggerHolderProvider implements lc.b_2 {
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<AlarmManager> alarmManagerProvider;

    private LoggerHolderProvider(pc.a_2<Context> contextProvider, pc.a_2<AlarmManager> alarmManagerProvider) {
        this.contextProvider = contextProvider;
        this.alarmManagerProvider = alarmManagerProvider;
    }

    public static LoggerHolderProvider create(pc.a_2<Context> contextProvider, pc.a_2<AlarmManager> alarmManagerProvider) {
        return new LoggerHolderProvider(contextProvider, alarmManagerProvider);
    }

    @Override
    public final Object get() {
        final Context context = contextProvider.get();
        final AlarmManager alarmManager = alarmManagerProvider.get();
        return new LoggerHolder();
    }
}
