/*
 * Deletes rows from one SQLite table whose selection matches the current value from
 * SelectionArgSource. The table, the selection and the log message are decoded from stored
 * strings. Any Exception during decoding or deletion is logged, and clear then returns without
 * rethrowing.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase

import com.fenronor.jedai.core.logger.JedAILogger

object CancellationTokenSource {

    private val logger: JedAILogger = JedAILogger.getLogger(CancellationTokenSource::class.java)

    private var counter = 0

    private var slot: Int = 1

    private var key = 0L

    init {
        slot = 1
        setup()
        slot = (counter + 31) % 128
    }

    internal fun setup() {
        key = -1311757670001120211L
    }


    // Decodes a string: chars after the 4-char header are XOR-ed with the header and the position times the key.
    private fun decode(start: String?, attempts: Int): String {
        val helper = start?.toCharArray()
        synchronized(IntCipherDecoder.lock) {
            IntCipherDecoder.decodeChars(key, helper, attempts).apply {
                IntCipherDecoder.counter = 4
                while (IntCipherDecoder.counter < size) {
                    IntCipherDecoder.index = (IntCipherDecoder.counter - 4)
                    this[IntCipherDecoder.counter] =
                        (this[IntCipherDecoder.counter].code xor this[IntCipherDecoder.counter % 4].code xor (key * IntCipherDecoder.index).toInt()).toChar()
                    IntCipherDecoder.counter++
                }
            }.let {
                return String(it, 4, it.size - 4)
            }
        }
    }

    @JvmStatic
    fun clear(database: SQLiteDatabase) {
        counter = (slot + 9) % 128

        try {
            val selection = decode("", 1).intern()
            val arg = SelectionArgSource.instance.currentValue()
            database.delete(
                decode("", 1).intern(),
                selection,
                arrayOf(arg)
            )
        } catch (e: Exception) {
            logger.error(e, decode("", 1).intern())
            return
        }

        // slot is only assigned during initialization, where it becomes 31, so next is 124.
        val next = slot + 93
        counter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }

    }


}
