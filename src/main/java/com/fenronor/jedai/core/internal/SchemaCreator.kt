/*
 * Adds four text columns (WiFiSSID, WiFiBSSID, WiFiNetAddress, CellularNetAddress) to the Location
 * table, then drops and rebuilds the V_Location view so that it selects them. createSchema is the
 * only public entry point and runs the private steps in a fixed order. The view must come last
 * because its SELECT names the new columns. Any exception stops the remaining steps and is logged,
 * not rethrown. Every method rewrites the shared counters stateA and stateB.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

// Runs a fixed sequence of encoded SQL statements against a database.
object SchemaCreator {
    /**
     * Char table read by decode at an offset; initKeys fills it.
     */
    private lateinit var keyChars: CharArray
    private val logger: JedAILogger
    /**
     * Per-position multiplier in decode; position 0 ignores it.
     */
    private var key: Long = 0
    /**
     * Each step stores these counters modulo 128, so they stay within 0..127.
     */
    private var stateA = 1
    private var stateB = 0

    init {
        // Runs before the logger is created, so keyChars is ready before createSchema can call
        // decode.
        initKeys()
        logger = JedAILogger.getLogger(
            SchemaCreator::class.java
        )
        val i = stateA + 93
        stateB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The view is dropped first because the later CREATE VIEW IF NOT EXISTS would otherwise leave
     * an existing view without the new columns.
     */
    private fun execFirst(database: SQLiteDatabase) {
        val i = stateB + 13
        stateA = i % 128
        database.execSQL(
            "DROP VIEW IF EXISTS V_Location;"
        )
    }

    private fun execSecond(database: SQLiteDatabase) {
        val i = stateA + 107
        stateB = i % 128
        // SQLite rejects ADD COLUMN for a column that already exists, so a second run on the same
        // database fails at the first ALTER and skips the view rebuild.
        database.execSQL(
            "ALTER TABLE Location ADD COLUMN WiFiBSSID TEXT;"
        )
        val i2 = stateA + 45
        stateB = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun execThird(database: SQLiteDatabase) {
        val i = stateB + 3
        stateA = i % 128
        database.execSQL(
            "ALTER TABLE Location ADD COLUMN WiFiNetAddress TEXT;"
        )
        stateB = (stateA + 121) % 128
    }

    private fun execFourth(database: SQLiteDatabase) {
        stateB = (stateA + 5) % 128
        database.execSQL(
            "ALTER TABLE Location ADD COLUMN CellularNetAddress TEXT;"
        )
        stateA = (stateB + 53) % 128
    }

    private fun execFifth(database: SQLiteDatabase) {
        stateA = (stateB + 75) % 128
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Divides by 1000 because 'unixepoch' expects seconds, so a stored 90000 ms reads as 90
        // seconds after the epoch.
        database.execSQL(
            "CREATE VIEW IF NOT EXISTS V_Location AS SELECT l._id AS Id, datetime((l.LocationTime)/1000,'unixepoch') AS Date, datetime((l.LocationTimeLocal)/1000,'unixepoch') AS DateLocal, l.Latitude, l.Longitude, l.Accuracy, l.Altitude, l.Speed, l.Bearing, l.Provider, l.NetCountry, l.SimCountry, l.Barometer, l.DeltaStepsCounted, l.Geohash, l.WiFiSSID, l.WiFiBSSID, l.WiFiNetAddress, l.CellularNetAddress FROM Location AS l ORDER BY Id"
        )
        stateA = (stateB + 113) % 128
    }

    private fun execSixth(database: SQLiteDatabase) {
        val i = stateA + 69
        stateB = i % 128
        if (i % 2 == 0) {
            // Drop then create, in that order, so the view is rebuilt from the current table.
            execFirst(database)
            execFifth(database)
        } else {
            execFirst(database)
            execFifth(database)
            throw NullPointerException()
        }
    }

    private fun execSeventh(database: SQLiteDatabase) {
        stateB = (stateA + 77) % 128
        database.execSQL(
            "ALTER TABLE Location ADD COLUMN WiFiSSID TEXT;"
        )
        stateB = (stateA + 41) % 128
    }

    fun createSchema(database: SQLiteDatabase) {
        stateA = (stateB + 61) % 128
        try {
            // Columns are added first so that execSixth can build the view over all of them.
            execSeventh(database)
            execSecond(database)
            execThird(database)
            execFourth(database)
            execSixth(database)
        } catch (e: Exception) {
            logger.error(
                e,
                decode(
                    TextUtils.indexOf("", "", 0, 0) + 2,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    33 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ).intern()
            )
            // Returns after logging, so the caller gets no sign that the schema change stopped
            // partway.
            return
        }
        val i = stateB + 39
        stateA = i % 128
        if (i % 2 == 0) {
            75 / 0
        }
    }

    // XOR-decodes a slice of the key table into a string.
    private fun decode(offset: Int, mask: Char, length: Int): String {
        synchronized(DecodeState.lock) {
            val data = CharArray(length)
            DecodeState.index = 0
            while (DecodeState.index < length) {
                data[DecodeState.index] =
                    (keyChars[offset + DecodeState.index].code.toLong() xor
                            (DecodeState.index * key) xor
                            mask.code.toLong()).toInt().toChar()
                DecodeState.index++
            }
            return data.concatToString()
        }
    }

    private fun initKeys() {
        key =
            7844930234988618494L
        val buffer =
            "".toByteArray(
                charset("ISO-8859-1")
            )
        // ByteBuffer defaults to big-endian, so each pair of bytes forms one char. Only as many
        // chars as are available are copied into the 2373-slot array; any slots left over stay
        // zero.
        val charBuffer = ByteBuffer.wrap(buffer).asCharBuffer()
        val out = CharArray(2373)
        charBuffer[out, 0, charBuffer.remaining()]
        keyChars = out
    }
}
