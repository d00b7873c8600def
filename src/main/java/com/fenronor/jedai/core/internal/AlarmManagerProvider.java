package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerProvider implements lc.b_2 {
    private final AlarmModule alarmManagerFactory;
    private final pc.a_2<Context> contextProvider;

    private AlarmManagerProvider(AlarmModule alarmManagerFactory, pc.a_2<Context> contextProvider) {
        this.alarmManagerFactory = alarmManagerFactory;
        this.contextProvider = contextProvider;
    }

    public static AlarmManagerProvider create(AlarmModule alarmManagerFactory, pc.a_2<Context> contextProvider) {
        return new AlarmManagerProvider(alarmManagerFactory, contextProvider);
    }

    @Override
    public final Object get() {
        return (AlarmManager) lc.d_2.e(
                alarmManagerFactory.provideAlarmManager(contextProvider.get()));
    }
}
