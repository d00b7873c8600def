/*
 * Produces a string on demand: invoking the object calls message(), which passes an index array, a
 * bit string and a reversal flag to decode() and interns the result. decode() copies a slice of
 * the character table and applies up to four steps in a fixed order (un-chaining with
 * per-character bits, rotation, reversal, then subtracting a seed), all while holding
 * CipherConstants.lock.
 */
package com.fenronor.jedai.core.service

import com.fenronor.jedai.core.internal.CipherConstants
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object AlarmWakeupReceiverMessage : Lambda<Any>(0), Function0<Any> {
    private val table: CharArray = charArrayOf()


    override fun invoke(): Any {
        return message()
    }

    private fun message(): String {
        return decode(intArrayOf(), "", true).intern()
    }

    // Rebuilds a string from a slice of the table: optional chained bits, rotation, reversal and shift.
    private fun decode(
        passport: IntArray,
        byteTrace: String?,
        applyGate: Boolean
    ): String = synchronized(CipherConstants.lock) {
        // passport must hold four entries in this order: slice start, slice length, the seed
        // subtracted at the end, and the rotation point.
        val offset = passport[0]
        val length = passport[1]
        val seed = passport[2]
        val split = passport[3]

        var output = table.copyOfRange(offset, offset + length)

        if (byteTrace != null) {
            val trace = byteTrace.toByteArray(StandardCharsets.ISO_8859_1)
            val unchained = CharArray(length)
            var previous = 0.toChar()
            for (i in 0 until length) {
                if (trace[i].toInt() == 1) {
                    // Each character is doubled, plus one when its trace byte is 1, minus the
                    // previously rebuilt character; for example, stored code 65 after previous 30
                    // with bit 1 gives 130 + 1 - 30 = 101.
                    unchained[i] = ((output[i].code shl 1) + 1 - previous.code).toChar()
                } else {
                    unchained[i] = ((output[i].code shl 1) - previous.code).toChar()
                }
                previous = unchained[i]
            }
            output = unchained
        }

        if (split > 0) {
            val swap = CharArray(length)
            System.arraycopy(output, 0, swap, 0, length)
            // Rotates left by split: with length 5 and split 2, "abcde" becomes "cdeab".
            System.arraycopy(swap, 0, output, length - split, split)
            System.arraycopy(swap, split, output, 0, length - split)
        }

        if (applyGate) {
            val flipped = CharArray(length)
            for (i in 0 until length) {
                flipped[i] = output[length - i - 1]
            }
            output = flipped
        }

        // The shift runs after reversal, so it applies to the final order; a seed of zero leaves
        // the characters unchanged.
        if (seed > 0) {
            for (i in 0 until length) {
                output[i] = (output[i].code - seed).toChar()
            }
        }

        String(output)
    }
}
