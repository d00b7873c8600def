/*
 * Creates a StatsReporter around the given StatsSource on each call.
 */
package com.fenronor.jedai.core.internal;

public final class StatsFactory {

    public final StatsReporter create(StatsSource processForegroundRate) {
        return new StatsReporter(processForegroundRate);
    }
}
