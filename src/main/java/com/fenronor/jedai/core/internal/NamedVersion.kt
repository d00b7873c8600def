/*
 * Gives a name and version pair a text form in which the name and the version each follow a piece
 * of text built by the companion's decode, and a closing parenthesis ends it. decode builds each
 * output char by looking up an input element in the shared char table and subtracting tableBase.
 * It walks the input from its last element to its first, so the output comes out reversed. All of
 * this runs under one shared lock, because the loop counters are shared static fields.
 */
package com.fenronor.jedai.core.internal

import android.os.Process
import android.view.KeyEvent

data class NamedVersion(val name: String, val version: Double) {
    override fun toString(): String {
        return "${
            decode("", null, null, 127 - KeyEvent.getDeadChar(0, 0)).intern()
        }$name${
            decode("", null, null, 127 - ((Process.getThreadPriority(0) + 20) shr 6)).intern()
        }$version)"
    }

    companion object {
        private var tableBase = 275
        private var useChars = true
        private var charTable = charArrayOf()
        private var useBytes = true

        // Decodes an obfuscated literal by looking up each element, last to first, in the char table.
        private fun decode(bytesSource: String?, charsSource: String?, codes: IntArray?, offset: Int): String {
            val chars = charsSource?.toCharArray()
            val bytes = if (bytesSource != null) (bytesSource as java.lang.String).getBytes("") else null
            // The lock guards TableCipherState.index and length, which every caller uses as its
            // loop counters; two threads decoding at once without it would overwrite each other's
            // position.
            synchronized(TableCipherState.lock) {
                val table = charTable
                val base = tableBase
                // Only one input is read, checked in the order bytes, then chars, then the int
                // codes; the flags alone pick the path.
                if (useBytes) {
                    TableCipherState.length = bytes!!.size
                    val decoded = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val position = TableCipherState.index
                        // Output position i reads input element length-1-i, so for a length of 3,
                        // position 0 reads element 2. On this path the offset is added to the byte
                        // value to get the table index.
                        decoded[position] = table[bytes[TableCipherState.length - 1 - position] + offset] - base
                        TableCipherState.index = position + 1
                    }
                    return String(decoded)
                }
                if (useChars) {
                    TableCipherState.length = chars!!.size
                    val decoded = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val position = TableCipherState.index
                        // Unlike the byte path, the offset is subtracted from the char code here
                        // before the table lookup.
                        decoded[position] = table[chars[TableCipherState.length - 1 - position].code - offset] - base
                        TableCipherState.index = position + 1
                    }
                    return String(decoded)
                }
                // When neither flag is set, the int codes are used with the same reverse-order,
                // offset-subtracted lookup.
                TableCipherState.length = codes!!.size
                val decoded = CharArray(TableCipherState.length)
                TableCipherState.index = 0
                while (TableCipherState.index < TableCipherState.length) {
                    val position = TableCipherState.index
                    decoded[position] = table[codes[TableCipherState.length - 1 - position] - offset] - base
                    TableCipherState.index = position + 1
                }
                return String(decoded)
            }
        }
    }
}
