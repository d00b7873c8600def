package com.fenronor.jedai.core.internal;

/**
 * A bound of the time range that a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator}
 * calculates over (its start and its end: {@link StatsRange}). Written from its callers; the calculators out of the
 * build name it StatsStartPoint, StatsConfig, StatsRequest, StatsDay or StatsTimestamp.
 */
public class StatsNode {
    /** epoch ms */
    public final long timestamp;

    public StatsNode(long timestamp) {
        this.timestamp = timestamp;
    }
}
