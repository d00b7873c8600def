package com.fenronor.jedai.core.internal;

public final class ThenFactory implements lc.b_2 {
    private final AlarmModule factory;
    private final pc.a_2<TaskLogger> taskLoggerProvider;

    private ThenFactory(AlarmModule factory, pc.a_2<TaskLogger> taskLoggerProvider) {
        this.factory = factory;
        this.taskLoggerProvider = taskLoggerProvider;
    }

    public static ThenFactory create(AlarmModule factory, pc.a_2<TaskLogger> taskLoggerProvider) {
        return new ThenFactory(factory, taskLoggerProvider);
    }

    @Override
    public final Object get() {
        return (TaskListener) lc.d_2.e(factory.provideTaskListener(taskLoggerProvider.get()));
    }
}
