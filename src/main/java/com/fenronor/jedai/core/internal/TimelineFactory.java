package com.fenronor.jedai.core.internal;

public final class TimelineFactory implements DependencyInjection.Factory {
    private final TimelineConverter converter;

    private final DependencyProviders.Provider<TimelineSource> sourceProvider;

    private TimelineFactory(TimelineConverter converter, DependencyProviders.Provider<TimelineSource> sourceProvider) {
        this.converter = converter;
        this.sourceProvider = sourceProvider;
    }

    public static TimelineFactory create(TimelineConverter converter, DependencyProviders.Provider<TimelineSource> sourceProvider) {
        return new TimelineFactory(converter, sourceProvider);
    }

    @Override
    public final Object get() {
        return DependencyInjection.Preconditions.checkNotNull(this.converter.toJedAITimeline(this.sourceProvider.get()));
    }
}
