package com.fenronor.jedai.core.internal;

/**
 * One result of a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator}: the calculated
 * {@link ColumnValue} (type and string/decimal/integer value). StatsCalculatorImpl (which names it BaseStats) builds
 * one from its value; CommuteDistanceCalculator and ApiAvailabilityChecker stay out of the build.
 */
public class StatsResult {
    private final ColumnValue value;

    public StatsResult(ColumnValue value) {
        this.value = value;
    }
}
