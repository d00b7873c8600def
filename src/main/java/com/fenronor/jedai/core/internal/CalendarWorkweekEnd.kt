/*
 * Hands a finished weekend's records to a synchronisation pass, driven by a callback built around
 * the shared WeekendBegin, and logs an error when that pass yields no result. The log text is
 * built at run time by the companion decoder, which holds a lock because its loop counter lives in
 * shared state.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.notNull
import com.fenronor.jedai.core.logger.JedAILogger

internal class CalendarWorkweekEnd(
    private val databaseHelper: JedAiDatabaseHelper,
    private val weekendBegin: WeekendBegin,
) : WorkweekEnd {

    private val logger = JedAILogger.getLogger(CalendarWorkweekEnd::class.java)

    override fun onWeekendEnd(weekendRecords: List<WeekendRecord>) {
        // The database handle only gates the call; the block ignores it and works on the records
        // alone.
        val result = notNull(databaseHelper.db, weekendRecords) { _, records ->
            val callback = CalendarWorkweekEndCallback(weekendBegin)
            records.synchroniseWeekend(callback)
        }
        // A null result is only logged: the method neither throws nor retries, so callers get no
        // signal of the failure.
        if (result == null) {
            logger.error(
                decrypt(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 38,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    34 - ExpandableListView.getPackedPositionType(0L),
                ).intern()
            )
        }
    }

    companion object {
        private var cipherKey = -4090882778780341322L
        private var encodedChars = charArrayOf()

        // Decodes a string from the embedded character table with a position-dependent XOR key.
        private fun decrypt(offset: Int, key: Char, length: Int): String =
            synchronized(XorCipherState.lock) {
                val chars = CharArray(length)
                XorCipherState.index = 0
                while (XorCipherState.index < length) {
                    val index = XorCipherState.index
                    // At index 0 the position term is zero, so the char is the table char xor key;
                    // from index 1 on, index times cipherKey is mixed in too, and toChar keeps
                    // only the low 16 bits.
                    chars[index] = (encodedChars[offset + index].code.toLong() xor (index * cipherKey) xor key.code.toLong())
                        .toInt().toChar()
                    XorCipherState.index = index + 1
                }
                String(chars)
            }
    }
}
