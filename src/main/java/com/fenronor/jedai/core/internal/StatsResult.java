package com.fenronor.jedai.core.internal;

/**
 * One result of a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator}. Written from its
 * callers: none in the build reads a member yet; the calculators that build one (CommuteDistanceCalculator,
 * ApiAvailabilityChecker; StatsCalculatorImpl names it BaseStats) stay out of the build.
 */
public class StatsResult {

    /** What the value is about (a POI key, ...); null for a user-wide value. */
    private final String key;
    private final StatsValue value;

    public StatsResult(String key, StatsValue value) {
        this.key = key;
        this.value = value;
    }
}
