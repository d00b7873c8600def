/*
 * Returns a new LoggerHolder on each get call after resolving a context and an AlarmManager from
 * its providers.
 */
package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

public final class LoggerHolderProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AlarmManager> alarmManagerProvider;

    private LoggerHolderProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AlarmManager> alarmManagerProvider) {
        this.contextProvider = contextProvider;
        this.alarmManagerProvider = alarmManagerProvider;
    }

    public static LoggerHolderProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AlarmManager> alarmManagerProvider) {
        return new LoggerHolderProvider(contextProvider, alarmManagerProvider);
    }

    @Override
    public final Object get() {
        // Both providers are resolved, context first, before the holder is constructed, so any
        // work they do on creation happens on every call; the LoggerHolder constructor takes no
        // arguments.
        final Context context = contextProvider.get();
        final AlarmManager alarmManager = alarmManagerProvider.get();
        return new LoggerHolder();
    }
}
