package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

/**
 * Module of the alarm scheduling: the platform AlarmManager (AlarmManagerProvider).
 */
public final class AlarmModule {
    public final AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public final TaskListener provideTaskListener(TaskLogger logger) {
        return logger;
    }
}
