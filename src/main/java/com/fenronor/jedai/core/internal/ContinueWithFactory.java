/*
 * Dagger factory that creates a new ContinuationTask on each get, built from whatever
 * IntervalSettings its provider returns at that moment.
 */
package com.fenronor.jedai.core.internal;

public final class ContinueWithFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<IntervalSettings> intervalProvider;

    private ContinueWithFactory(javax.inject.Provider<IntervalSettings> intervalProvider) {
        this.intervalProvider = intervalProvider;
    }

    public static ContinueWithFactory create(javax.inject.Provider<IntervalSettings> intervalProvider) {
        return new ContinueWithFactory(intervalProvider);
    }

    @Override
    public final Object get() {
        return new ContinuationTask(intervalProvider.get());
    }
}
