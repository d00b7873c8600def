package com.fenronor.jedai.core.internal;

public final class ScheduleTimelineFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Office> officeProvider;
    private final javax.inject.Provider<Schedule> scheduleProvider;

    private ScheduleTimelineFactory(javax.inject.Provider<Office> officeProvider, javax.inject.Provider<Schedule> scheduleProvider) {
        this.officeProvider = officeProvider;
        this.scheduleProvider = scheduleProvider;
    }

    public static ScheduleTimelineFactory create(javax.inject.Provider<Office> officeProvider, javax.inject.Provider<Schedule> scheduleProvider) {
        return new ScheduleTimelineFactory(officeProvider, scheduleProvider);
    }

    @Override
    public final Object get() {
        return new Timeline(officeProvider.get(), scheduleProvider.get());
    }
}
