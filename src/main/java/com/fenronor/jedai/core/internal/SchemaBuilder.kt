/*
 * Rebuilds the SQLite views over activity and trip data: create runs four steps in order, dropping
 * V_Activity and V_Trip, then recreating V_Activity and the trip view defined in TripContract. An
 * exception from any step stops the remaining steps, and create logs it with a message decoded
 * from a character table, then returns normally. The phase and slot counters are rewritten by
 * create and each step. loadData must fill the table and key before decode runs.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.common.contracts.TripContract
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

internal object SchemaBuilder {
    // Encoded character table and key used by decode()
    private lateinit var data: CharArray
    private var key: Long = 0L

    // Rolling counters updated on every call
    private var phase = 0
    private var slot = 1

    /**
     * Kotlin runs initializers in declaration order, so loadData runs before the logger and the
     * second init block.
     */
    init {
        loadData()
    }

    private val logger = JedAILogger.getLogger(SchemaBuilder::class.java)

    init {
        // With phase at 0, done is 15 and slot becomes 15, so the odd value skips the throw.
        val done = phase + 15
        slot = done % 128
        if (done % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun create(database: SQLiteDatabase) {
        var done = phase + 19
        slot = done % 128

        // Dropping before recreating matters because CREATE VIEW IF NOT EXISTS would keep an old
        // definition.
        try {
            runFirst(database)
            runSecond(database)
            runThird(database)
            runFourth(database)
        } catch (exception: Exception) {
            // For platform values below 65536 both shifts give 0, so 33 characters from offset 2
            // are decoded with reference char code 0.
            logger.error(exception, decode(2 + (ViewConfiguration.getFadingEdgeLength() shr 16), Color.green(0).toChar(), 33 + (ViewConfiguration.getPressedStateDuration() shr 16)).intern())
            return
        }
        done = slot + 37
        phase = done % 128
    }

    private fun runFirst(database: SQLiteDatabase) {
        var done = phase + 71
        slot = done % 128
        database.execSQL("DROP VIEW IF EXISTS V_Activity;")
        done = phase + 15
        slot = done % 128
    }

    private fun runSecond(database: SQLiteDatabase) {
        var done = phase + 103
        slot = done % 128
        database.execSQL("DROP VIEW IF EXISTS V_Trip;")
        slot = (phase + 113) % 128
    }

    private fun runThird(database: SQLiteDatabase) {
        var done = phase + 45
        slot = done % 128
        // Millisecond timestamps are divided by 1000 for 'unixepoch'; for example, 1000 becomes
        // 1970-01-01 00:00:01.
        database.execSQL("CREATE VIEW IF NOT EXISTS V_Activity AS SELECT a._id AS Id, datetime((a.StartTimestamp)/1000,'unixepoch') AS StartDate, datetime((a.StopTimestamp)/1000,'unixepoch') AS StopDate, datetime((a.StartTimestampLocal)/1000,'unixepoch') AS StartDateLocal, datetime((a.StopTimestampLocal)/1000,'unixepoch') AS StopDateLocal, a.ActivityType, a.Confidence, a.VehicleType, a.Role, a.ExtendedInfo, a.Distance, a.StartLocationId, a.StopLocationId, a.StartLatitude, a.StartLongitude, a.StartGeohash, a.StopLatitude, a.StopLongitude, a.StopGeohash, a.ExtraState FROM Activity AS a ORDER BY Id")
        done = slot + 125
        phase = done % 128
        // An odd done throws here, which create catches and logs, so runFourth is then skipped.
        if ((done % 2) == 0) {
            return
        }
        throw NullPointerException()
    }

    private fun runFourth(database: SQLiteDatabase) {
        var done = slot + 13
        phase = done % 128
        val maxVolume = AudioTrack.getMaxVolume()
        database.execSQL(TripContract.CREATE_VIEW_42)
        done = slot + 11
        phase = done % 128
    }

    // Decodes `size` characters of the table starting at `offset`
    private fun decode(offset: Int, reference: Char, size: Int): String {
        // The lock is needed because the loop counter lives in the shared CipherLock.index.
        synchronized(CipherLock.lock) {
            val chars = CharArray(size)

            var index: Int
            CipherLock.index = 0
            while (CipherLock.index < size) {
                index = CipherLock.index
                // Each character is the table entry XOR key*index XOR reference, so index 0
                // depends only on the entry and reference.
                chars[index] = (data[index + offset].code.toLong() xor key * index xor reference.code.toLong()).toInt().toChar()
                CipherLock.index = index + 1
            }
            return String(chars)
        }
    }

    private fun loadData() {
        key = -2570991745271996660L
        val chars = CharArray(1809)
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().let { it.get(chars, 0, it.remaining()) }
        data = chars
    }
}
