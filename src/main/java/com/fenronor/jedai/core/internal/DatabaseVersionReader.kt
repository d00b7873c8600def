package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.mapper.Mapper

/** Reads the start time stored in the database (DateRangeProvider.sinceRange); 0 when none is stored. */
object DatabaseVersionReader {
    // The query's text is lost.
    private const val SQL = ""

    @JvmStatic
    fun readStartTime(databaseHelper: JedAiDatabaseHelper): Long =
        databaseHelper.query(SQL, arrayOf(), object : Mapper<Cursor, Long> {
            override fun mapFrom(input: Cursor): Long = input.getLong(0)
        }).firstOrNull() ?: 0L
}
