/*
 * Maps a cursor's current row to the string in its first column, passing each call through two
 * counters stored on the shared object.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.mapper.Mapper

object JsonReport : Mapper<Cursor, String> {
    // Control-flow counters; the parity of their sums selects the branch taken.
    private var counterA: Int = 0
    private var counterB: Int = 1

    init {
        counterB = (counterA + 47) % 128
    }

    override fun mapFrom(cursor: Cursor): String {
        // counterB starts at 47 and each read adds 34 modulo 128, which keeps it odd, so i is
        // always even and the throwing branch is skipped.
        val i = counterB + 51
        counterA = i % 128
        if (i % 2 != 0) {
            readCursor(cursor)
            throw NullPointerException()
        }
        return readCursor(cursor)
    }

    private fun readCursor(cursor: Cursor): String {
        counterA = (counterB + 1) % 128
        val string: String = cursor.getString(0)
        counterB = (counterA + 33) % 128
        return string
    }
}
