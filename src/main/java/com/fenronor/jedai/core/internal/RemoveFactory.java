package com.fenronor.jedai.core.internal;

public final class RemoveFactory implements lc.b_2 {
    private final pc.a_2<LocationSource> arrayProvider;

    private final pc.a_2<TaskScheduler> schedulerProvider;

    private final pc.a_2<ClientSettingsBuilder> builderProvider;

    private RemoveFactory(pc.a_2<LocationSource> arrayProvider, pc.a_2<TaskScheduler> schedulerProvider, pc.a_2<ClientSettingsBuilder> builderProvider) {
        this.arrayProvider = arrayProvider;
        this.schedulerProvider = schedulerProvider;
        this.builderProvider = builderProvider;
    }

    public static RemoveFactory create(pc.a_2<LocationSource> arrayProvider, pc.a_2<TaskScheduler> schedulerProvider, pc.a_2<ClientSettingsBuilder> builderProvider) {
        return new RemoveFactory(arrayProvider, schedulerProvider, builderProvider);
    }

    @Override
    public final Object get() {
        return new RemoveOperation(arrayProvider.get(), schedulerProvider.get(), builderProvider.get());
    }
}
