package com.fenronor.jedai.core.internal;

/**
 * A node of the stats tree that a {@link com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator}
 * calculates from (the root and the global node). Written from its callers: none in the build reads a member yet;
 * the calculators that do (StatsCalculatorImpl, CommuteDistanceCalculator, ...) name it StatsStartPoint,
 * StatsConfig, StatsRequest, StatsDay or StatsTimestamp and stay out of the build.
 */
public class StatsNode {
}
