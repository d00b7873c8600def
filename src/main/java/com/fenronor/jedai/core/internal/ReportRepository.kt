/*
 * Reads report rows from the SQLite database that the helper supplies and turns each row into a
 * StreamReport. queryReports binds the request's start and end as query arguments and walks the
 * cursor, building one report per row. When no cursor can be produced, it logs an error and
 * returns null. The SQL text, column names and log message are built at run time by the
 * companion's decode routine, which keeps its loop position in DecodeState under a shared lock.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.ImageFormat
import android.graphics.PointF
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.core.logger.JedAILogger
import com.fenronor.jedai.core.metrics.FenronorDateUtils

class ReportRepository(helper: JedAiDatabaseHelper) {

    /**
     * The database is taken from the helper on first use, not at construction; if that value is
     * null, every query ends in emptyReport.
     */
    private val db: Lazy<SQLiteDatabase?> = lazy { helper.db }
    private val logger = JedAILogger.getLogger(ReportRepository::class.java)

    /**
     * Only reached when no cursor exists, so callers get null rather than an empty list.
     */
    private fun emptyReport(): List<StreamReport>? {
        this.logger.error(decode("", null, null, 127 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern())
        return null
    }

    private fun database(): SQLiteDatabase? {
        return db.value
    }

    fun queryReports(request: ReportRange): List<StreamReport>? {
        val sql = decode("", null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern()
        // The start bound is passed first and the end bound second, so their order must match the
        // parameters of the decoded query.
        val args = arrayOf(request.start().toString(), request.end().toString())
        val cursor: Cursor? = database()?.rawQuery(sql, args)
        // use closes the cursor after the block even if a column lookup throws.
        val list: MutableList<StreamReport>? = cursor.use {
            if (it == null) {
                null
            } else {
                val reports: MutableList<StreamReport> = ArrayList()
                while (it.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so a schema mismatch aborts the whole query instead of giving
                    // zeros.
                    val firstKey = it.getInt(it.getColumnIndexOrThrow(decode("", null, null, 127 - (ViewConfiguration.getTouchSlop() shr 8)).intern()))
                    val secondKey = it.getInt(it.getColumnIndexOrThrow(decode("", null, null, KeyEvent.getModifierMetaStateMask().toByte() + 128).intern()))
                    val thirdKey = it.getInt(it.getColumnIndexOrThrow(decode("", null, null, ImageFormat.getBitsPerPixel(0) + 128).intern()))
                    // PointF.length(0, 0) is 0.0, so the conditional below picks 0 and the offset
                    // is 127 - 0 = 127.
                    val length = PointF.length(0.0f, 0.0f)
                    val count = it.getInt(it.getColumnIndexOrThrow(decode("", null, null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).intern()))
                    // The first three columns are also combined by dateOf into a date, whose
                    // weekday is stored with the report.
                    reports.add(
                        StreamReport(
                            ReportSource.DATABASE,
                            firstKey,
                            secondKey,
                            FenronorDateUtils.dayOfWeek(FenronorDateUtils.dateOf(firstKey, secondKey, thirdKey)),
                            thirdKey,
                            count = count
                        )
                    )
                }
                reports
            }
        }
        return list ?: emptyReport()
    }

    companion object {
        /**
         * Subtracted from the code of each character looked up in keyChars.
         */
        private var charShift = 159
        /**
         * decodeBytes is checked first, then decodeChars; if both are false, the int array is
         * decoded.
         */
        private var decodeChars = true
        private var keyChars: CharArray = charArrayOf()
        private var decodeBytes = true

        // Maps each element, read back to front, through the key table to rebuild a string constant.
        private fun decode(data: String?, chars: String?, codes: IntArray?, offset: Int): String {
            val charData = chars?.toCharArray()
            val byteData = data?.toByteArray(charset(""))
            // index and length live in the shared DecodeState, so the lock stops concurrent calls
            // from overwriting each other's loop position.
            synchronized(DecodeState.lock) {
                val key = keyChars
                val shift = charShift
                if (decodeBytes) {
                    DecodeState.length = byteData!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        val index = DecodeState.index
                        // Input is read back to front, so for length 3, result[0] comes from
                        // element 2 and result[2] from element 0. Here the offset is added to each
                        // byte before the key lookup.
                        result[index] = (key[byteData[DecodeState.length - 1 - index] + offset].code - shift).toChar()
                        DecodeState.index = index + 1
                    }
                    return String(result)
                }
                if (decodeChars) {
                    DecodeState.length = charData!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        val index = DecodeState.index
                        // Unlike the byte branch, this branch subtracts the offset from each
                        // character code.
                        result[index] = (key[charData[DecodeState.length - 1 - index].code - offset].code - shift).toChar()
                        DecodeState.index = index + 1
                    }
                    return String(result)
                }
                DecodeState.length = codes!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    val index = DecodeState.index
                    // This branch also subtracts the offset, here from each int.
                    result[index] = (key[codes[DecodeState.length - 1 - index] - offset].code - shift).toChar()
                    DecodeState.index = index + 1
                }
                return String(result)
            }
        }
    }
}
