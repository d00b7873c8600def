/*
 * Reads stream report rows from the app's SQLite database for a start–end range and turns each row
 * into a StreamReport marked as coming from the database. query gets the database through a lazily
 * resolved helper, runs a parameterized raw query with the range bounds as string arguments, and
 * maps the cursor row by row. If no database is available or the query yields no cursor, an error
 * is logged and null is returned. Every SQL text, column name, log message and separator is built
 * at runtime by decodeString from a shared character table under a lock.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

/**
 * Holds no per-query state; each call to query opens a fresh cursor and builds a new list, so
 * instances can be reused across ranges.
 */
class StreamReportDao(
    databaseHelper: JedAiDatabaseHelper,
) {

    /**
     * The helper's database is read only on the first openDatabase call and the same value is
     * returned afterwards, including a null one.
     */
    private val db = lazy {
        databaseHelper.db
    }

    private val logger = JedAILogger.getLogger(StreamReportDao::class.java)

    // Logs the failed query; callers get null instead of a list.
    private fun fallbackReports(): List<StreamReport>? {
        logger.error(
            decodeString(
                6231 - View.MeasureSpec.getMode(0),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                -16777168 - Color.rgb(0, 0, 0)
            ).intern()
        )
        return null
    }

    /**
     * Returns null both when openDatabase gives null and when rawQuery gives no cursor, because
     * the elvis operator catches either null and routes it to fallbackReports; an empty result set
     * yields an empty list, not null.
     */
    fun query(broadcast: ReportRange): List<StreamReport>? {
        return openDatabase()?.let { database ->
            queryReports(
                database,
                broadcast
            )
        } ?: fallbackReports()
    }


    private fun openDatabase(): SQLiteDatabase? {
        return db.value
    }

    private fun queryReports(
        database: SQLiteDatabase,
        broadcast: ReportRange,
    ): List<StreamReport>? {
        // The bound arguments are passed in the order start then end, so the query's first
        // placeholder receives the range start; use closes the cursor even if readReports throws.
        return database.rawQuery(
            decodeString(
                27 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (Process.myPid() shr 22).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 6109
            ).intern(), arrayOf(
                broadcast.start().toString(),
                broadcast.end().toString()
            )
        )?.use { query ->
            readReports(query)
        }
    }

    /**
     * Builds one StreamReport per row and returns a mutable list in cursor order.
     */
    private fun readReports(cursor: Cursor): MutableList<StreamReport> {
        val result = mutableListOf<StreamReport>()

        // A fresh cursor sits before the first row, so moveToNext both advances and tests for the
        // end; zero rows skip the loop entirely.
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent, which
            // aborts the whole read rather than skipping the row; the same holds for each column
            // lookup below.
            val version =
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        decodeString(
                            6136 - Drawable.resolveOpacity(0, 0),
                            (42272 - Color.blue(0)).toChar(),
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ).intern()
                    )
                )
            val report =
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        decodeString(
                            TextUtils.indexOf("", '0', 0, 0) + 6141,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 3684).toChar(),
                            4 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                        ).intern()
                    )
                )
            val status =
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        decodeString(
                            6145 - KeyEvent.keyCodeFromString(""),
                            (26794 - AndroidCharacter.getMirror('0').code).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3
                        ).intern()
                    )
                )
            val totalDeveloperActivities =
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        decodeString(
                            6148 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            View.MeasureSpec.getSize(0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 13
                        ).intern()
                    )
                )

            val visibleDeveloperActivities = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    decodeString(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6162,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    ).intern()
                )
            )

            val unknownActivities = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    decodeString(
                        6173 - View.MeasureSpec.getSize(0),
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        14 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                    ).intern()
                )
            )

            val invisibleDeveloperActivities = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    decodeString(
                        6186 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                        12 - TextUtils.getOffsetAfter("", 0)
                    ).intern()
                )
            )

            val totalUsersActivities = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    decodeString(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6198,
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 49742).toChar(),
                        16 - Gravity.getAbsoluteGravity(0, 0)
                    ).intern()
                )
            )

            val removingActivities = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    decodeString(
                        6214 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        (58430 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(),
                        15 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    ).intern()
                )
            )
            // The six activity counts are joined in a fixed order into one string, so anything
            // that splits it depends on this order; for example counts 3, 2, 0, 1, 5 and 0 become
            // a single string with the separator between each pair. The fourth constructor
            // argument is always 0 here.
            result += StreamReport(
                ReportSource.DATABASE,
                version,
                report,
                0,
                status,
                listOf(
                    totalDeveloperActivities,
                    visibleDeveloperActivities,
                    unknownActivities,
                    invisibleDeveloperActivities,
                    totalUsersActivities,
                    removingActivities
                ).joinToString(
                    decodeString(
                        6231 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1
                    ).intern()
                )
            )
        }
        return result
    }

    companion object {
        /**
         * Multiplied by the character position to vary the XOR mask from one position to the next.
         */
        private const val STRING_KEY = 8704026710844850115L

        // Encoded text table read by decodeString.
        private val stringTable: CharArray = CharArray(6279).also { chars ->
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 6279)
        }

        // Decodes a slice of the text table by XOR with the position-dependent key.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // DecoderState.index is shared across all calls, so the lock keeps concurrent decodes
            // from overwriting each other's position.
            synchronized(DecoderState.lock) {
                val chars = CharArray(length)
                // The shared index must be reset for every call, since it still holds the previous
                // call's length.
                DecoderState.index = 0
                while (true) {
                    val index = DecoderState.index
                    // A length of 0 returns an empty string at once; an offset plus length beyond
                    // 6279 makes the table read throw.
                    if (index >= length) {
                        return String(chars)
                    }
                    // At index 0 the product is zero, so the output is just the table character
                    // XORed with key; at index 1 STRING_KEY itself joins the mask, and
                    // toInt().toChar() keeps only the low 16 bits of the 64-bit result.
                    chars[index] = (stringTable[offset + index].code.toLong() xor
                            (index.toLong() * STRING_KEY) xor key.code.toLong()).toInt().toChar()
                    DecoderState.index = index + 1
                }
            }
        }
    }
}
