/*
 * Builds a message by decoding a string through the companion's lookup table and appending the
 * wrapped exception's text. invoke steps the companion counters, and when the sum is even it
 * returns that message; otherwise it still computes the message and then throws
 * NullPointerException. All counters, flags and the table live in the companion, so every instance
 * shares them, and each call changes the branch the next call takes.
 */
package com.fenronor.jedai.core.internal

import android.widget.ExpandableListView
import kotlin.jvm.internal.Lambda

internal class GetSize1Name(private val exception: Exception) : Lambda<Any?>(0), Function0<Any?> {
    private fun decodeName(): String {
        val i = state + 9
        nextState = i % 128
        // base is 127, because a packed position of 0 is a group position, for which
        // getPackedPositionChild returns -1.
        val name = decode("", null, null, 126 - ExpandableListView.getPackedPositionChild(0L)).intern() + exception
        nextState = (state + 39) % 128
        return name
    }

    override fun invoke(): Any? {
        // From the initial nextState of 1, i is 116, which is even, so the first call returns the
        // message and leaves nextState at 53.
        val i = nextState + 115
        state = i % 128
        if (i % 2 == 0) {
            val name = decodeName()
            nextState = (state + 65) % 128
            return name
        }
        decodeName()
        throw NullPointerException()
    }

    private companion object {
        private var offset = 264
        private var state = 0
        private var nextState = 1
        private var decodeChars = true
        private var table = CharArray(0)
        private var decodeBytes = true

        /**
         * Maps each code, read back to front, through the lookup table.
         * Bytes are used first, then chars, then ints, as the flags select.
         */
        private fun decode(bits: String?, text: String?, values: IntArray?, base: Int): String {
            val chars = text?.toCharArray()
            // ISO_8859_1 turns each char into exactly one byte, so the byte count equals the text
            // length.
            val bytes = bits?.toByteArray(Charsets.ISO_8859_1)
            synchronized(ProtocolSettings.lock) {
                val lookup = table
                val shift = offset
                if (decodeBytes) {
                    ProtocolSettings.length = bytes!!.size
                    val decoded = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        val index = ProtocolSettings.index
                        // Reads from the last byte forward; bytes are signed, so a byte of -100
                        // with base 127 selects lookup[27], and offset 264 is then subtracted from
                        // that entry's code.
                        decoded[index] = (lookup[bytes[ProtocolSettings.length - 1 - index] + base].code - shift).toChar()
                        ProtocolSettings.index = index + 1
                    }
                    return String(decoded)
                }
                // Reached only when decodeBytes is false; here base is subtracted from each char
                // code rather than added.
                if (decodeChars) {
                    ProtocolSettings.length = chars!!.size
                    val decoded = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        val index = ProtocolSettings.index
                        decoded[index] = (lookup[chars[ProtocolSettings.length - 1 - index].code - base].code - shift).toChar()
                        ProtocolSettings.index = index + 1
                    }
                    return String(decoded)
                }
                // Runs only when both flags are false and requires values to be non-null.
                ProtocolSettings.length = values!!.size
                val decoded = CharArray(ProtocolSettings.length)
                ProtocolSettings.index = 0
                while (ProtocolSettings.index < ProtocolSettings.length) {
                    val index = ProtocolSettings.index
                    decoded[index] = (lookup[values[ProtocolSettings.length - 1 - index] - base].code - shift).toChar()
                    ProtocolSettings.index = index + 1
                }
                return String(decoded)
            }
        }
    }
}
