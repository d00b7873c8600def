/*
 * Serves as a row mapper that casts its argument to a Cursor and returns column 0 of the current
 * row as a string. Its private decoder XORs each char and keeps its counters in ProtocolCounters
 * under ProtocolCounters.lock.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor

import kotlin.jvm.functions.Function1

internal object FirstColumnTextReader : Function1<Any?, Any?> {

    private var key = 0L

    init {
        initKey()
    }

    // Decodes an obfuscated string literal by XOR with a position-dependent value and the key.
    private fun decode(s: String, inc: Int): String {
        val input = s.toCharArray()

        synchronized(ProtocolCounters.lock) {
            ProtocolCounters.shift = inc
            var output = CharArray(input.size)
            ProtocolCounters.index = 0

            while (ProtocolCounters.index < input.size) {
                // Each char is XORed with inc times its index and then with key, and the final
                // toChar keeps only the low 16 bits. For example, with inc 3 the char at index 2
                // is first XORed with 6.
                output[ProtocolCounters.index] = (
                        (input[ProtocolCounters.index].code
                                xor (ProtocolCounters.shift * ProtocolCounters.index)).toLong()
                                xor key
                        ).toInt().toChar()

                ProtocolCounters.index++
            }

            return String(output)
        }
    }

    private fun initKey() {
        key = 7675319819902539268L
    }

    override operator fun invoke(value: Any?): Any? {
        return readString(value as Cursor)
    }

    private fun readString(cursor: Cursor): String? {
        return cursor.getString(0)
    }
}
