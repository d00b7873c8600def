package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.stats.Stats;

/**
 * One calculated stats value of a {@link StatsResult}: its type and its text, decimal and integer parts (the
 * StringValue, DecimalValue and IntegerValue of a Stats row). Written from its callers
 * (CommuteDistanceCalculator; PoiGeofenceStatsCalculator names it StatValue), which only build it.
 */
public class StatsValue {

    private final Stats.Type type;
    private final String text;
    private final double decimal;
    private final int number;

    public StatsValue(Stats.Type type, String text, double decimal, int number) {
        this.type = type;
        this.text = text;
        this.decimal = decimal;
        this.number = number;
    }
}
