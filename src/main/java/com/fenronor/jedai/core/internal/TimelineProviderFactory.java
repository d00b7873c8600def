/*
 * Dagger factory that provides a ScheduledTimeline by passing a TimelineSource, resolved on each
 * get(), through TimelineConverter.toScheduledTimeline.
 */
package com.fenronor.jedai.core.internal;

public final class TimelineProviderFactory implements dagger.internal.Factory {
    private final TimelineConverter converter;

    private final javax.inject.Provider<TimelineSource> sourceProvider;

    private TimelineProviderFactory(TimelineConverter converter, javax.inject.Provider<TimelineSource> sourceProvider) {
        this.converter = converter;
        this.sourceProvider = sourceProvider;
    }

    public static TimelineProviderFactory create(TimelineConverter converter, javax.inject.Provider<TimelineSource> sourceProvider) {
        return new TimelineProviderFactory(converter, sourceProvider);
    }

    @Override
    public final Object get() {
        // The converter returns the source itself, so a null from the source provider is what
        // makes checkNotNull throw here.
        return dagger.internal.Preconditions.checkNotNull(this.converter.toScheduledTimeline(this.sourceProvider.get()));
    }
}
