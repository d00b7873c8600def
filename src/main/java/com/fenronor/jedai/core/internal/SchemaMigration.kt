/*
 * Runs a schema migration: one SQL statement decoded from a character table, then each statement
 * in MigrationStatements, in that order. On any exception it logs a decoded message and rethrows.
 * Decoding holds a lock because its loop index lives in shared object state.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.ImageFormat
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

object SchemaMigration {

    private object DecodeState { val lock = Any(); var index = 0 }
    private val logger = JedAILogger.getLogger(SchemaMigration::class.java)
    fun migrate(db: SQLiteDatabase) {
        // The try is an expression, so success returns early and e only ever holds a caught
        // exception.
        val e = try {
            executeDecoded(db)
            executeStatements(db)
            return
        } catch (ex: Exception) { ex }
        logger.error(e, decode(2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), ((ViewConfiguration.getEdgeSlop() shr 16) + 47700).toChar(), 33 - View.MeasureSpec.getSize(0)).intern())
        throw e
    }

    private fun executeDecoded(db: SQLiteDatabase) {
        db.execSQL(decode(35 - Color.green(0), (42936 - ImageFormat.getBitsPerPixel(0)).toChar(), 1521 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern())
    }

    private fun executeStatements(db: SQLiteDatabase) {
        MigrationStatements.statements.map { db.execSQL(it) }
    }

    // Decodes `length` chars of the encoded table starting at `offset`.
    private fun decode(offset: Int, key: Char, length: Int): String {
        synchronized(DecodeState.lock) {
            val _result = CharArray(length)
            // Reset on every call because the index is shared between calls.
            DecodeState.index = 0
            while (DecodeState.index < length) {
                // XORs the stored char, index times stringKey and key as Longs, then keeps the low
                // 16 bits as a char.
                _result[DecodeState.index] = (encodedChars[offset + DecodeState.index].code.toLong() xor (DecodeState.index * stringKey) xor key.code.toLong()).toInt().toChar()
                ++DecodeState.index
            }

            return String(_result)
        }
    }

    private val stringKey: Long = -5056742135602211950L
    private val encodedChars: CharArray
    init {
        val chars = CharArray(1556)
        // The buffer reads bytes in big-endian pairs, each pair becoming one char.
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1556)
        this.encodedChars = chars
    }
}
