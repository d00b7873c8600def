/*
 * Builds monthly StreamReport objects from rows of the helper's database. getReports runs a query
 * bounded by a ReportRange, readIdle turns each cursor row into an Idle, groupByKey buckets the
 * rows by year and month, and toReports emits one report per bucket. The query text, column names
 * and separator are each produced at call time by the companion's decode, which reads a shared
 * character table and guards its loop counter with CipherLock.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.iterate
import com.fenronor.jedai.core.metrics.FenronorDateUtils
import java.nio.ByteBuffer

internal class JedAITask(helper: JedAiDatabaseHelper) {

    /**
     * The lazy block reads helper.db once, on first use, and caches the result even when it is
     * null, so every later getReports call also returns null.
     */
    private val databaseHolder = lazy<SQLiteDatabase?> { helper.db }

    private fun database() = databaseHolder.value

    fun getReports(range: ReportRange): List<StreamReport>? {
        val query = decode(
            27 - (ViewConfiguration.getEdgeSlop() shr 16),
            ExpandableListView.getPackedPositionType(0L).toChar(),
            View.combineMeasuredStates(0, 0) + 1102
        ).intern()

        val args = arrayOf(
            range.start().toString(),
            range.end().toString()
        )
        // Returns null when no database is available. use closes the cursor after grouping, even
        // if reading a row throws.
        return database()?.rawQuery(query, args)?.use {
            toReports(groupByKey(it))
        }
    }

    private fun groupByKey(
        cursor: Cursor
    ): Map<String, List<Idle>> {
        // mutableMapOf keeps insertion order, so reports follow the order in which each year and
        // month first appears in the cursor.
        val sets = mutableMapOf<String, MutableList<Idle>>()
        cursor.iterate {
            val idle = cursor.readIdle()
            // The key is the plain concatenation of year and month, e.g. year 2024 and month 3
            // give "20243".
            val key = idle.year().toString() + idle.month().toString()
            sets.getOrPut(
                key,
                { mutableListOf<Idle>() }
            ).add(idle)
        }
        return sets
    }

    private fun toReports(
        sets: Map<String, List<Idle>>
    ): List<StreamReport> {
        val nonEmptySets = sets.filter {
            it.value.isNotEmpty()
        }
        // Keys are dropped. Each bucket's first Idle supplies the year, month and day, and all of
        // its Idles are joined into the last field.
        return nonEmptySets.map { (_, idles) ->
            val idle = idles.first()
            StreamReport(
                ReportSource.TASK,
                idle.year(),
                idle.month(),
                checksum(idle),
                idle.day(),
                joinKeys(idles)
            )
        }
    }

    /**
     * Builds a date from the Idle's year, month and day with FenronorDateUtils and returns that
     * utility's day-of-week value for it.
     */
    private fun checksum(idle: Idle): Int =
        FenronorDateUtils.dayOfWeek(
            FenronorDateUtils.toDate(
                idle.year(),
                idle.month(),
                idle.day()
            )
        )

    /**
     * Each Idle is rendered by JedAITaskIdleFormatter, and the pieces are joined in cursor order
     * with a decoded separator.
     */
    private fun joinKeys(idles: List<Idle>) =
        idles.joinToString(
            separator = decode(
                TypedValue.complexToFloat(0).compareTo(0f) + 1129,
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 40502).toChar(),
                1 - TypedValue.complexToFloat(0).compareTo(0f)
            ).intern(),
            transform = JedAITaskIdleFormatter
        )

    /**
     * Columns are looked up by decoded names through getColumnIndexOrThrow, so a row missing any
     * of them throws IllegalArgumentException instead of yielding a partial Idle.
     */
    private fun Cursor.readIdle(): Idle {
        val year = readInt(decode(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1130,
            TextUtils.getCapsMode("", 0, 0).toChar(),
            4 - View.MeasureSpec.getSize(0)
        ).intern())
        val month = readInt(decode(
            1134 - KeyEvent.keyCodeFromString(""),
            (Color.green(0) + 2752).toChar(),
            Color.blue(0) + 5
        ).intern())
        val day = readInt(decode(
            ((Process.getThreadPriority(0) + 20) shr 6) + 1139,
            (ExpandableListView.getPackedPositionGroup(0L) + 19204).toChar(),
            3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern())
        val text: String = getString(getColumnIndexOrThrow(decode(
            1142 - AudioTrack.getMinVolume().compareTo(0f),
            (-16760551 - Color.rgb(0, 0, 0)).toChar(),
            8 - TextUtils.indexOf("", '0', 0)
        ).intern()))
        val id = readInt(decode(
            1202 - ViewConfiguration.getScrollFriction().compareTo(0f),
            (53721 - TextUtils.indexOf("", "", 0, 0)).toChar(),
            View.MeasureSpec.getMode(0) + 8
        ).intern())
        val eventType = readInt(decode(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1209,
            (TextUtils.indexOf("", '0', 0) + 60180).toChar(),
            TextUtils.indexOf("", "") + 5
        ).intern())
        val timestamp = readLong(decode(
            PointF.length(0f, 0f).compareTo(0f) + 1214,
            Gravity.getAbsoluteGravity(0, 0).toChar(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 23
        ).intern())
        val lastUsedTimestamp = readLong(decode(
            1239 - ViewConfiguration.getScrollFriction().compareTo(0f),
            (View.resolveSize(0, 0) + 39838).toChar(),
            19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern())
        return Idle(year, month, day, text, id, eventType, timestamp, lastUsedTimestamp)
    }

    private fun Cursor.readLong(index: String): Long {
        return getLong(getColumnIndexOrThrow(index))
    }

    private fun Cursor.readInt(index: String): Int {
        return getInt(getColumnIndexOrThrow(index))
    }

    companion object {

        // Encoded character table that all strings of this class are decoded from
        private val manifestChars = CharArray(1257).apply {
            // The bytes are taken as ISO-8859-1 and read in big-endian pairs as chars to fill all
            // 1257 slots.
            ByteBuffer.wrap(
                "".toByteArray(Charsets.ISO_8859_1)
            ).asCharBuffer().get(this, 0, size)
        }

        private var registry: Long = -2881376218821023043L

        // Decodes `offset` characters of the table starting at `from`, keyed by `signature`
        private fun decode(from: Int, signature: Char, offset: Int): String =
            synchronized(CipherLock.lock) {
                // The loop index is shared state in CipherLock.position, so the whole loop must
                // run inside the lock. from plus offset must not exceed 1257.
                CharArray(offset).apply {
                    CipherLock.position = 0
                    while (CipherLock.position < offset) {
                        // Each char is the table char XOR (registry times position) XOR the
                        // signature, truncated to 16 bits. At position 0 the registry term is
                        // zero.
                        this[CipherLock.position] = ((manifestChars[from + CipherLock.position].code.toLong()
                                xor (registry * CipherLock.position.toLong()))
                                xor signature.code.toLong()).toInt().toChar()
                        CipherLock.position++
                    }
                }.concatToString()
            }
    }
}
