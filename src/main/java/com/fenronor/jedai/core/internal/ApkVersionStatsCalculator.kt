package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator

internal class ApkVersionStatsCalculator(
    private val watchInfoProvider: WatchInfoProvider
) : StatsCalculator {

    override fun calculate(
        helper: JedAiDatabaseHelper,
        type: Stats.Type,
        timestamp: StatsTimestamp,
        timestamp1: StatsTimestamp
    ): List<StatResult> {
        return listOf(
            StatResult(
                StatEntry(
                    Stats.Type.WATCH_MODEL_NAME,
                    WatchModelFormatter.format(watchInfoProvider.watchModel()),
                    0.0,
                    0
                )
            )
        )
    }
}
