/*
 * Dagger factory that provides a JedAITimeline by passing a freshly resolved TimelineSource
 * through TimelineConverter.toJedAITimeline.
 */
package com.fenronor.jedai.core.internal;

public final class TimelineFactory implements dagger.internal.Factory {
    private final TimelineConverter converter;

    private final javax.inject.Provider<TimelineSource> sourceProvider;

    private TimelineFactory(TimelineConverter converter, javax.inject.Provider<TimelineSource> sourceProvider) {
        this.converter = converter;
        this.sourceProvider = sourceProvider;
    }

    public static TimelineFactory create(TimelineConverter converter, javax.inject.Provider<TimelineSource> sourceProvider) {
        return new TimelineFactory(converter, sourceProvider);
    }

    @Override
    public final Object get() {
        // The converter returns its argument unchanged, so checkNotNull fails exactly when the
        // source provider yields null.
        return dagger.internal.Preconditions.checkNotNull(this.converter.toJedAITimeline(this.sourceProvider.get()));
    }
}
