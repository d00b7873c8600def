/*
 * Builds a description of the service's controller: a decoded text fragment, the controller's hash
 * code (0 when getController() returns null) and a period. decode() reads the characters in pairs
 * as cells of a square grid whose side is factor (5), looks up substitutes in the companion table,
 * and then xors every output character with 0x359A, all while holding ProtocolFlags.lock.
 */
package com.fenronor.jedai.core.service

import android.text.TextUtils
import android.view.View
import com.fenronor.jedai.core.internal.ProtocolFlags
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal class JedAIForegroundServiceControllerMessage(
    private val service: JedAIForegroundService
) : Lambda<Any>(0), Function0<Any> {

    companion object {
        private val table: CharArray = charArrayOf()
        /**
         * Grid side: a character code splits into row (code / 5) and column (code % 5), and a
         * cell's table index is row * 5 + column.
         */
        private var factor = 5.toChar()
    }

    override fun invoke(): Any {
        return describe()
    }

    private fun describe(): String {
        // The length argument is 81 because getSize(0) is 0. The xor key is 87 because lastIndexOf
        // finds nothing and returns -1, so 86 - (-1) = 87.
        return StringBuilder()
            .append(decode("", View.MeasureSpec.getSize(0) + 81, (86 - TextUtils.lastIndexOf("", '0', 0)).toByte()).intern())
            .append(service.getController()?.hashCode() ?: 0)
            .append('.')
            .toString()
    }

    // Pairwise grid substitution over the table, then a fixed xor on every character.
    private fun decode(
        payload: String,
        prefixTrim: Int,
        xorKey: Byte,
    ): String = synchronized(ProtocolFlags.lock) {
        val key = factor.code

        val input = payload.toCharArray()
        // The output length comes from prefixTrim, not from payload, so input needs at least that
        // many characters.
        val buffer = CharArray(prefixTrim)
        var size = buffer.size

        // With an odd length, the last character has no partner. It is only shifted down by xorKey
        // and is left out of the pair loop, so a length of 81 pairs the first 80.
        if (buffer.size % 2 != 0) {
            buffer[buffer.size - 1] = (input[buffer.size - 1].code - xorKey).toChar()
            size = buffer.size - 1
        }

        if (size > 1) {
            val total = size
            size = 0
            while (size < total) {
                val lead = input[size].code
                val tail = input[size + 1].code
                // Identical pairs fall back to subtracting xorKey from both characters.
                if (lead == tail) {
                    buffer[size] = (lead - xorKey).toChar()
                    buffer[size + 1] = (tail - xorKey).toChar()
                } else {
                    val lRow = lead / key
                    val lCol = lead % key
                    val rRow = tail / key
                    val rCol = tail % key
                    // Same column: each character moves up one row, wrapping from row 0 to row 4.
                    // Code 7 (row 1, column 2) maps to table index 2.
                    if (lCol == rCol) {
                        val lowered = (lRow + key - 1) % key
                        val loweredTail = (rRow + key - 1) % key
                        buffer[size] = table[lowered * key + lCol]
                        buffer[size + 1] = table[loweredTail * key + rCol]
                    } else if (lRow == rRow) {
                        val colStep = (lCol + key - 1) % key
                        val rowTail = (rCol + key - 1) % key
                        buffer[size] = table[lRow * key + colStep]
                        buffer[size + 1] = table[rRow * key + rowTail]
                    } else {
                        buffer[size] = table[lRow * key + rCol]
                        buffer[size + 1] = table[rRow * key + lCol]
                    }
                }
                size += 2
            }
        }

        // The xor covers the whole buffer, including the odd last character that was already
        // shifted above.
        size = 0
        while (size < buffer.size) {
            buffer[size] = (buffer[size].code xor 0x359A).toChar()
            size++
        }

        String(buffer)
    }
}
