/*
 * Implements StatsCalculator without reading the database, type or either StatsNode argument,
 * returning one result built from the watch model that WatchInfoProvider reports.
 */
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
        timestamp: StatsNode,
        timestamp1: StatsNode
    ): List<StatsResult> {
        // The list always holds exactly one result: the formatted model under WATCH_MODEL_NAME,
        // with fixed 0.0 and 0 in the numeric fields.
        return listOf(
            StatsResult(
                ColumnValue(
                    Stats.Type.WATCH_MODEL_NAME,
                    WatchModelFormatter.format(watchInfoProvider.watchModel()),
                    0.0,
                    0
                )
            )
        )
    }
}
