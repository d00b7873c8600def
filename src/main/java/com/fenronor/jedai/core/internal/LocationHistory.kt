/*
 * Maps a cursor to a TimeRange built by RowTimestamps.read from its first and last rows.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.mapper.Mapper

object LocationHistory : Mapper<Cursor, TimeRange> {

    // Reads the first and last row timestamps of the cursor
    private fun extractRange(cursor: Cursor): TimeRange {
        val start = RowTimestamps.read(cursor, true)
        // This leaves the cursor on its last row once mapping finishes.
        cursor.moveToLast()
        val end = RowTimestamps.read(cursor, false)
        return TimeRange(start, end)
    }

    override fun mapFrom(objectTo: Cursor): TimeRange {
        return extractRange(objectTo)
    }

}
