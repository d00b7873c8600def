/*
 * Builds the activity database schema by running SQL strings from JemaActivityContract on a given
 * SQLiteDatabase. createSchema first calls createIndexes, which runs CREATE_TABLE_55 and then each
 * CREATE_INDEXES entry in list order. It then calls createTable, which runs only CREATE_VIEW_55. A
 * block decoder keeps its read position in the shared SharedLock object, and it uses four key
 * chars that the init block sets when the object is first accessed.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.media.AudioTrack
import android.view.View

import com.fenronor.jedai.common.contracts.JemaActivityContract

object ActivityDatabaseSchema {
    private var keyD: Char = '\u0000'

    private var keyC: Char = '\u0000'

    private var keyB: Char = '\u0000'

    // Decodes an obfuscated string literal, two chars per block over 16 rounds.
    private fun decode(s: String, decodedLength: Int): String {
        // Input is read two chars per pass, so its length must be even or the read at position + 1
        // throws; the result is cut to decodedLength chars.
        val input = s.toCharArray()

        // The lock is needed because position lives in SharedLock, which the decoder in
        // SettingsPermissionStateProvider's companion also moves.
        synchronized(SharedLock.lock) {
            val output = CharArray(input.size)
            SharedLock.position = 0

            val block = CharArray(2)
            while (SharedLock.position < input.size) {
                block[0] = input[SharedLock.position]
                block[1] = input[SharedLock.position + 1]
                var sum = 0xe370
                val delta = 0x9e37

                var i = 0
                while (i < 0x10) {
                    block[1] = (block[1].code - ((block[0].code + sum) xor (((block[0].code shl 4) + keyB.code)) xor (((block[0].code ushr 5) + keyA.code)))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum) xor (((block[1].code shl 4) + keyC.code)) xor (((block[1].code ushr 5) + keyD.code)))).toChar()
                    sum -= delta
                    i++
                }

                output[SharedLock.position] = block[0]
                output[SharedLock.position + 1] = block[1]
                SharedLock.position += 2
            }

            return String(output, 0, decodedLength)
        }
    }

    fun createSchema(database: SQLiteDatabase) {
        createIndexes(database)
        createTable(database)
    }

    private fun createIndexes(database: SQLiteDatabase) {
        database.execSQL(JemaActivityContract.CREATE_TABLE_55)
        for (index in JemaActivityContract.CREATE_INDEXES) {
            database.execSQL(index)
        }
    }

    private fun createTable(database: SQLiteDatabase) {
        val maxVolume = AudioTrack.getMaxVolume()
        database.execSQL(JemaActivityContract.CREATE_VIEW_55)
    }

    private fun initKeys() {
        keyA = '\u95c9'
        keyD = '\u0d72'
        keyB = '\ucb41'
        keyC = '\uc9dd'
    }

    private var keyA: Char = '\u0000'

    // Runs after the key properties are initialized so the keys are not reset.
    init {
        initKeys()
    }
}
