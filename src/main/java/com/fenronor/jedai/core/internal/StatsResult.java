package com.fenronor.jedai.core.internal;

/**
 * One result of a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator}: the calculated
 * {@link ColumnValue} (type and string/decimal/integer value). StatsCalculatorImpl (which names it BaseStats) and
 * CommuteDistanceCalculator build one.
 */
public class StatsResult {

    /** What the value is about (a POI key, ...); null for a user-wide value. */
    private final String key;
    private final ColumnValue value;

    public StatsResult(String key, ColumnValue value) {
        this.key = key;
        this.value = value;
    }

    public StatsResult(ColumnValue value) {
        this(null, value);
    }

    public String getKey() {
        return key;
    }

    public ColumnValue getValue() {
        return value;
    }
}
