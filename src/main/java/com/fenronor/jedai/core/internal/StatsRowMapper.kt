package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.util.Pair
import com.fenronor.jedai.common.contracts.StatsContract
import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.common.stats.TimeRange

/**
 * Maps a row of the Stats table to a [StatsResult] when the row is one of the requested stats: its name is a key
 * of `requestedTypes` and its time range one of the ranges asked for that name; other rows map to null.
 * The value is read from the row as the requested type says ([ColumnValue.readFrom]) and keyed by the row's name.
 * Written from its caller, ApiAvailabilityChecker.calculate.
 */
internal class StatsRowMapper(
    private val requestedTypes: Map<String, Pair<Stats.Type, Collection<TimeRange>>>
) : Mapper<Cursor, StatsResult?> {

    override fun mapFrom(input: Cursor): StatsResult? {
        val name = input.getString(input.getColumnIndexOrThrow(StatsContract.COLUMN_NAME)) ?: return null
        val requested = requestedTypes[name] ?: return null
        val range = TimeRange.fromString(input.getString(input.getColumnIndexOrThrow(StatsContract.COLUMN_TIME_RANGE)))
        if (!requested.second.contains(range)) {
            return null
        }
        val value = ColumnValue(requested.first)
        value.readFrom(input)
        return StatsResult(name, value)
    }
}
