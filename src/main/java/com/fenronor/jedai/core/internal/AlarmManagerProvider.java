/*
 * Supplies an AlarmManager by passing the context from its provider to the module's
 * provideAlarmManager.
 */
package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerProvider implements dagger.internal.Factory {
    private final AlarmModule alarmManagerFactory;
    private final javax.inject.Provider<Context> contextProvider;

    private AlarmManagerProvider(AlarmModule alarmManagerFactory, javax.inject.Provider<Context> contextProvider) {
        this.alarmManagerFactory = alarmManagerFactory;
        this.contextProvider = contextProvider;
    }

    public static AlarmManagerProvider create(AlarmModule alarmManagerFactory, javax.inject.Provider<Context> contextProvider) {
        return new AlarmManagerProvider(alarmManagerFactory, contextProvider);
    }

    @Override
    public final Object get() {
        // The context is fetched on each call, and checkNotNullFromProvides throws a
        // NullPointerException if the module returns null, so a null fails here instead of
        // reaching the caller.
        return (AlarmManager) dagger.internal.Preconditions.checkNotNullFromProvides(
                alarmManagerFactory.provideAlarmManager(contextProvider.get()));
    }
}
