/*
 * Adds start and stop coordinate, geohash and extra-state columns to the Activity table, fills the
 * coordinate and geohash columns from the joined Location rows, indexes both geohash columns and
 * drops the V_Activity view. install runs these steps in a fixed order inside one try block, so a
 * thrown exception ends the run at that step and is only logged. A private character table, filled
 * once by the init block, is read by decode to build the log message, and decode serializes on a
 * shared lock.
 */
package com.fenronor.jedai.core.internal

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.fenronor.jedai.common.iterate
import com.fenronor.jedai.core.geohash.GeoHash
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

/**
 * Runs a fixed set of SQL statements against the database and recomputes the stored geohashes.
 */
object DatabaseInitializer {

    private val logger = JedAILogger.getLogger(DatabaseInitializer::class.java)

    /**
     * Runs all steps in order; any failure is logged and not rethrown.
     */
    @JvmStatic
    fun install(database: SQLiteDatabase) {
        // Nothing here rolls back steps that finished before an exception, so a failure in the
        // backfill leaves the new columns added but without indexes.
        try {
            // Must run first because updateRow writes the columns added here; if any of these
            // columns already exists, SQLite rejects the ADD COLUMN, and no later step runs.
            createSchema(database)
            updateGeoHashes(database)
            createIndexes(database)
            createViews(database)
        } catch (ioex: Exception) {
            logger.error(ioex, decode(2, '\u0000', 33).intern())
        }
    }

    private fun updateGeoHashes(database: SQLiteDatabase) {
        // Inner joins skip any activity whose start or stop location row is missing, so those
        // activities keep NULL in the new columns; ?.use closes the cursor and skips the work if
        // rawQuery returns null.
        database.rawQuery("SELECT act._id, locStart.Latitude, locStart.Longitude, locEnd.Latitude, locEnd.Longitude FROM Activity AS act JOIN Location AS locStart ON act.StartLocationId == locStart._id JOIN Location AS locEnd ON act.StopLocationId == locEnd._id", null)?.use {
            // Each row is passed to updateRow while the cursor is still open, so updates run
            // against the same database during the read.
            it.iterate { cursor -> updateRow(database, cursor) }
        }
    }

    private fun createSchema(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE Activity ADD COLUMN StartLatitude REAL;")
        database.execSQL("ALTER TABLE Activity ADD COLUMN StartLongitude REAL;")
        database.execSQL("ALTER TABLE Activity ADD COLUMN StartGeohash TEXT;")
        database.execSQL("ALTER TABLE Activity ADD COLUMN StopLatitude REAL;")
        database.execSQL("ALTER TABLE Activity ADD COLUMN StopLongitude REAL;")
        database.execSQL("ALTER TABLE Activity ADD COLUMN StopGeohash TEXT;")
        database.execSQL("ALTER TABLE Activity ADD COLUMN ExtraState TEXT;")
    }

    private fun createViews(database: SQLiteDatabase) {
        database.execSQL("DROP VIEW IF EXISTS V_Activity")
    }

    private fun createIndexes(database: SQLiteDatabase) {
        // Created after the backfill, so each index is built once over filled geohash values
        // rather than being updated row by row.
        database.execSQL("CREATE INDEX IF NOT EXISTS Activity_StartGeohash_IDX ON Activity (StartGeohash);")
        database.execSQL("CREATE INDEX IF NOT EXISTS Activity_StopGeohash_IDX ON Activity (StopGeohash);")
    }

    private fun updateRow(database: SQLiteDatabase, cursor: Cursor) {
        // Column positions follow the SELECT list: 0 is the activity id, 1 and 2 the start
        // location, 3 and 4 the stop location, despite the device names.
        val id = cursor.getLong(0)
        val latitude = cursor.getDouble(1)
        val longitude = cursor.getDouble(2)
        val deviceLatitude = cursor.getDouble(3)
        val deviceLongitude = cursor.getDouble(4)

        val values = ContentValues().apply {
            put("StartLatitude", latitude)
            put("StartLongitude", longitude)
            // Both geohashes are computed with the same length argument, 9, so start and stop
            // values stay comparable in the indexes.
            put("StartGeohash", GeoHash.encodeHash(latitude, longitude, 9))
            put("StopLatitude", deviceLatitude)
            put("StopLongitude", deviceLongitude)
            put("StopGeohash", GeoHash.encodeHash(deviceLatitude, deviceLongitude, 9))
        }

        // Each call matches one row by _id; the id is passed as a bound string argument, not
        // placed in the SQL text.
        database.update("Activity",
                values, "_id = ?",
                arrayOf(id.toString()))
    }

    private var table = CharArray(0)

    private var multiplier = 0L

    /**
     * Runs after the property initializers above it, so loadKey's assignments are not overwritten
     * by the defaults of table and multiplier.
     */
    init {
        loadKey()
    }

    private fun loadKey() {
        multiplier = 2202388689857168966L
        val temp = CharArray(1865)
        val buf = ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer()
        buf.get(temp, 0, buf.remaining())
        table = temp
    }

    /**
     * Decodes [m] characters of [table] starting at [offset], using [key] and [multiplier].
     */
    private fun decode(offset: Int, key: Char, m: Int): String {
        synchronized(CipherLock.lock) {
            val chars = CharArray(m)
            CipherLock.index = 0
            while (CipherLock.index < chars.size) {
                val i = CipherLock.index
                // Each output char is table[offset + i] XORed with multiplier * i and the key,
                // truncated to 16 bits; for i = 0 the multiplier term is 0. offset + m must not
                // exceed 1865, or table indexing throws.
                chars[i] = ((table[offset + i].code.toLong() xor (multiplier * i) xor key.code.toLong()).toInt()).toChar()
                CipherLock.index = i + 1
            }
            return String(chars)
        }
    }

    /**
     * Decodes packed 32-bit blocks of [data] and returns the first [totalChars] characters.
     */
    private fun decodeInts(data: IntArray, totalChars: Int): String {
        synchronized(CipherUtil.lock) {
            val cbuf = CharArray(4)
            val out = CharArray(data.size shl 1)
            val expandedKey = keys.copyOf()
            CipherUtil.round = 0
            while (CipherUtil.round < data.size) {
                cbuf[0] = (data[CipherUtil.round] ushr 0x10).toChar()
                cbuf[1] = (data[CipherUtil.round] ushr 0x00).toChar()
                cbuf[2] = (data[CipherUtil.round + 1] ushr 0x10).toChar()
                cbuf[3] = (data[CipherUtil.round + 1] ushr 0x00).toChar()

                CipherUtil.left = (cbuf[0].code shl 0x10) + cbuf[1].code
                CipherUtil.right = (cbuf[2].code shl 0x10) + cbuf[3].code
                CipherUtil.expandKey(expandedKey)
                for (r in 0..15) {
                    CipherUtil.left = CipherUtil.left xor expandedKey[r]
                    CipherUtil.right = CipherUtil.right xor CipherUtil.mix(CipherUtil.left)
                    // swap without additional variable
                    CipherUtil.right = CipherUtil.left xor CipherUtil.right
                    CipherUtil.left = CipherUtil.right xor CipherUtil.left
                    CipherUtil.right = CipherUtil.left xor CipherUtil.right
                }
                // swap without additional variable
                CipherUtil.right = CipherUtil.left xor CipherUtil.right
                CipherUtil.left = CipherUtil.right xor CipherUtil.left
                CipherUtil.right = CipherUtil.right xor CipherUtil.left
                CipherUtil.right = CipherUtil.right xor expandedKey[16]
                CipherUtil.left = CipherUtil.left xor expandedKey[17]
                cbuf[0] = (CipherUtil.left ushr 0x10).toChar()
                cbuf[1] = (CipherUtil.left ushr 0x00).toChar()
                cbuf[2] = (CipherUtil.right ushr 0x10).toChar()
                cbuf[3] = (CipherUtil.right ushr 0x00).toChar()

                CipherUtil.expandKey(expandedKey)

                out[CipherUtil.round shl 1] = cbuf[0]
                out[(CipherUtil.round shl 1) + 1] = cbuf[1]
                out[(CipherUtil.round shl 1) + 2] = cbuf[2]
                out[(CipherUtil.round shl 1) + 3] = cbuf[3]
                CipherUtil.round += 2
            }
            return String(out, 0, totalChars)
        }
    }
}

/**
 * Round keys used by [DatabaseInitializer.decodeInts].
 */
private val keys = intArrayOf()
