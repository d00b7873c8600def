/*
 * Runs a stats query whose query string is rebuilt at runtime by a table-lookup decoder, maps rows
 * through StatsRowMapper and drops null results. The init block calls initTable before any member
 * is used, so decode finds the table, the shift and the two mode flags already set. Decoding holds
 * StringTableState.lock while it drives the shared length and index counters.
 */
package com.fenronor.jedai.core.internal

import android.util.Pair
import android.view.KeyEvent
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.common.stats.TimeRange
import com.fenronor.jedai.core.logger.JedAILogger

object ApiAvailabilityChecker {

    /**
     * Subtracted from the code of each looked-up table char to give the output char.
     */
    private var shift = 0
    private lateinit var table: CharArray
    /**
     * These two flags pick decode's input path; decodeFromBytes is tested first.
     */
    private var decodeFromBytes = false
    private var decodeFromChars = false

    init {
        initTable()
        JedAILogger.getLogger(ApiAvailabilityChecker::class.java)
    }


    fun calculate(
        db: JedAiDatabaseHelper,
        requestedTypes: Map<String, Pair<Stats.Type, Collection<TimeRange>>>
    ): List<StatsResult> {
        // The query gets no selection arguments, and the mapper's null rows are filtered out
        // before the result is copied to a list.
        return (
            (
                db.query(
                    decode("", null, null, 126 - KeyEvent.getModifierMetaStateMask().toByte()).intern(),
                    arrayOf<String>(),
                    StatsRowMapper(requestedTypes)
                )
            ).filterNotNull()
        ).toList()
    }

    // Decodes an obfuscated string literal by reading the lookup table in reverse order.
    private fun decode(bytesSource: String?, charsSource: String?, indices: IntArray?, key: Int): String {
        val chars = charsSource?.toCharArray()
        val bytes = bytesSource?.toByteArray(charset(""))
        // Table and shift are read once under the lock; the StringTableState counters are shared,
        // so the lock keeps concurrent decodes from overwriting each other's index.
        return synchronized(StringTableState.lock) {
            val currentTable = table
            val currentShift = shift
            // When both flags are set, the bytes path returns first and the other two paths never
            // run.
            if (decodeFromBytes) {
                StringTableState.length = bytes!!.size
                val result = CharArray(StringTableState.length)
                StringTableState.index = 0
                while (StringTableState.index < StringTableState.length) {
                    val pos = StringTableState.index
                    val last = StringTableState.length - 1
                    val current = StringTableState.index
                    // Output is reversed: with 3 input bytes, result[0] comes from bytes[2] and
                    // result[2] from bytes[0]. Each byte plus key indexes the table.
                    result[pos] = (currentTable[bytes[last - current] + key].code - currentShift).toChar()
                    StringTableState.index = current + 1
                }
                return@synchronized String(result)
            }
            if (decodeFromChars) {
                StringTableState.length = chars!!.size
                val result = CharArray(StringTableState.length)
                StringTableState.index = 0
                while (StringTableState.index < StringTableState.length) {
                    val pos = StringTableState.index
                    val last = StringTableState.length - 1
                    val current = StringTableState.index
                    // Unlike the bytes path, this path subtracts key from the char code before the
                    // table lookup.
                    result[pos] = (currentTable[chars[last - current].code - key].code - currentShift).toChar()
                    StringTableState.index = current + 1
                }
                return@synchronized String(result)
            }
            StringTableState.length = indices!!.size
            val result = CharArray(StringTableState.length)
            StringTableState.index = 0
            while (StringTableState.index < StringTableState.length) {
                val pos = StringTableState.index
                val last = StringTableState.length - 1
                val current = StringTableState.index
                // Each index minus key selects the table char; the same reversal applies here.
                result[pos] = (currentTable[indices[last - current] - key].code - currentShift).toChar()
                StringTableState.index = current + 1
            }
            String(result)
        }
    }

    /**
     * Sets the state that decode reads, so it must run before decode; the init block does this.
     */
    internal fun initTable() {
        shift = 86
        decodeFromChars = true
        table = charArrayOf()
        decodeFromBytes = true
    }
}
