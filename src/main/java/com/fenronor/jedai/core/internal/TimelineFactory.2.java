package com.fenronor.jedai.core.internal;

public final class TimelineFactory implements lc.b_2 {
    private final pc.a_2<Office> officeProvider;
    private final pc.a_2<Schedule> scheduleProvider;

    private TimelineFactory(pc.a_2<Office> officeProvider, pc.a_2<Schedule> scheduleProvider) {
        this.officeProvider = officeProvider;
        this.scheduleProvider = scheduleProvider;
    }

    public static TimelineFactory create(pc.a_2<Office> officeProvider, pc.a_2<Schedule> scheduleProvider) {
        return new TimelineFactory(officeProvider, scheduleProvider);
    }

    @Override
    public final Object get() {
        return new Timeline(officeProvider.get(), scheduleProvider.get());
    }
}
