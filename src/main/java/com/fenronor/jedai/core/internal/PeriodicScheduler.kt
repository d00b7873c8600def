package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator

/**
 * Schedules a stats calculator: the stat of the given type is recalculated by it every `intervalMillis`
 * (PeriodicStatsScheduler registers the device stats - languages, phone, watch, permissions, deployment - with it).
 */
interface PeriodicScheduler {
    fun schedule(type: Stats.Type, calculator: StatsCalculator, intervalMillis: Long)
}
