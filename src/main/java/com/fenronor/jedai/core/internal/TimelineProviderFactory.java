package com.fenronor.jedai.core.internal;

public final class TimelineProviderFactory implements DependencyInjection.Factory {
    private final TimelineConverter converter;

    private final DependencyProviders.Provider<TimelineSource> sourceProvider;

    private TimelineProviderFactory(TimelineConverter converter, DependencyProviders.Provider<TimelineSource> sourceProvider) {
        this.converter = converter;
        this.sourceProvider = sourceProvider;
    }

    public static TimelineProviderFactory create(TimelineConverter converter, DependencyProviders.Provider<TimelineSource> sourceProvider) {
        return new TimelineProviderFactory(converter, sourceProvider);
    }

    @Override
    public final Object get() {
        return DependencyInjection.Preconditions.checkNotNull(this.converter.toScheduledTimeline(this.sourceProvider.get()));
    }
}
