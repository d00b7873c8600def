package com.fenronor.jedai.core.internal;

/**
 * One result of a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator}: the calculated
 * {@link ColumnValue} (type and string/decimal/integer value), and what it is about (a POI key, ...; null for a
 * user-wide value). Built by LocaleStatsCollector from its value; CommuteDistanceCalculator and
 * PoiGeofenceStatsCalculator (StatValue/StatsValue) build it with a key, StatsCalculatorImpl names it BaseStats.
 */
public class StatsResult {

    private final String key;
    private final ColumnValue value;

    public StatsResult(String key, ColumnValue value) {
        this.key = key;
        this.value = value;
    }

    public StatsResult(ColumnValue value) {
        this(null, value);
    }
}
