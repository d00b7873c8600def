package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

/**
 * Module (plain class, the graph is wired by hand). Binds the locale stats collector as a StatsCalculator
 * (BaseRequest).
 */
public final class Capabilities {

    public final StatsCalculator build(LocaleStatsCollector collector) {
        return collector;
    }
}
