package com.fenronor.jedai.core.internal;

/** Reports stats from a {@link StatsSource} (built by {@link StatsFactory}). */
public final class StatsReporter {
    private final StatsSource source;

    public StatsReporter(StatsSource source) {
        this.source = source;
    }

    public StatsSource getSource() {
        return source;
    }
}
