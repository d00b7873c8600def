/*
 * Supplies a text description of a possibly null Location when invoked as a function: a decoded
 * prefix followed by the location's string form. Two shared counters are updated by invoke and
 * describe, and their parity picks both the return path and the table offset passed to decode.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import android.view.ViewConfiguration

internal class LocationDecoderLambda(private val location: Location?) : () -> String {

    private fun describe(): String {
        val step = flowCounter + 61
        flowState = step % 128
        // Appending a null location yields the text null, so a missing location still produces a
        // string.
        val text = decode(
            "",
            null,
            null,
            if (step % 2 == 0) {
                // flowCounter stays odd: odd plus 61 is even, even mod 128 stays even, and adding
                // 1 makes it odd again, so step is always even and this offset branch is the one
                // taken.
                127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            } else {
                16 shr (ViewConfiguration.getScrollBarFadeDuration() - 18)
            }
        ).intern() + location
        val next = flowState + 1
        flowCounter = next % 128
        return text
    }

    override fun invoke(): String {
        val step = flowCounter + 101
        flowState = step % 128
        // Because flowCounter is always odd, step is odd plus 101, which is even, so describe's
        // result is returned.
        if (step % 2 == 0) {
            return describe()
        }
        describe()
        throw NullPointerException()
    }

    private companion object {
        // Counters driving the opaque branch checks.
        private var flowState = 0
        private var flowCounter = 1

        private var charShift = 31
        private var decodeChars = true
        private var table = charArrayOf()
        private var decodeBytes = true

        // Decodes a string by looking up each source code, read back to front, in the char table.
        private fun decode(bytesText: String?, charsText: String?, codes: IntArray?, offset: Int): String {
            val chars = charsText?.toCharArray()
            val bytes = bytesText?.toByteArray(Charsets.ISO_8859_1)
            // The loop state lives in the shared TableCipherState, so the whole decode holds its
            // lock to keep concurrent callers from overwriting length and index.
            return synchronized(TableCipherState.lock) {
                // decodeBytes starts true and nothing here resets it, so the byte branch is the
                // one used; the other two branches map chars or raw codes the same way.
                if (decodeBytes) {
                    val source = bytes!!
                    TableCipherState.length = source.size
                    val result = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val index = TableCipherState.index
                        // Each output char is the table entry at the mirrored source byte plus
                        // offset, minus charShift; bytes are signed, so a byte above 127 reads as
                        // negative before offset is added.
                        result[index] =
                            (table[source[TableCipherState.length - 1 - index] + offset].code - charShift).toChar()
                        TableCipherState.index = index + 1
                    }
                    String(result)
                } else if (decodeChars) {
                    val source = chars!!
                    TableCipherState.length = source.size
                    val result = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val index = TableCipherState.index
                        result[index] =
                            (table[source[TableCipherState.length - 1 - index].code - offset].code - charShift).toChar()
                        TableCipherState.index = index + 1
                    }
                    String(result)
                } else {
                    val source = codes!!
                    TableCipherState.length = source.size
                    val result = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val index = TableCipherState.index
                        result[index] =
                            (table[source[TableCipherState.length - 1 - index] - offset].code - charShift).toChar()
                        TableCipherState.index = index + 1
                    }
                    String(result)
                }
            }
        }
    }
}
