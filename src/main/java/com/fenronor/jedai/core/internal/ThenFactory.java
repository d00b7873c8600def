/*
 * Obtains a TaskListener from AlarmModule.provideTaskListener, given a TaskLogger from its
 * provider, and rejects a null result with NullPointerException.
 */
package com.fenronor.jedai.core.internal;

public final class ThenFactory implements dagger.internal.Factory {
    private final AlarmModule factory;
    private final javax.inject.Provider<TaskLogger> taskLoggerProvider;

    private ThenFactory(AlarmModule factory, javax.inject.Provider<TaskLogger> taskLoggerProvider) {
        this.factory = factory;
        this.taskLoggerProvider = taskLoggerProvider;
    }

    public static ThenFactory create(AlarmModule factory, javax.inject.Provider<TaskLogger> taskLoggerProvider) {
        return new ThenFactory(factory, taskLoggerProvider);
    }

    @Override
    public final Object get() {
        // TaskLogger already implements TaskListener, so the module receives a ready listener and
        // decides what to return for it.
        return (TaskListener) dagger.internal.Preconditions.checkNotNullFromProvides(factory.provideTaskListener(taskLoggerProvider.get()));
    }
}
