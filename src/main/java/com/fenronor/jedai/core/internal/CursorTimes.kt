package com.fenronor.jedai.core.internal

import android.database.Cursor

/** Reads the time (ms) of a cursor's current row, held in its first column (JedAIForegroundService). */
object CursorTimes {
    @JvmStatic
    fun readTime(cursor: Cursor): Long = cursor.getLong(0)
}
