/*
 * Supplies, as a deferred Function0, a message made of decoded text followed by the VisitEvent's
 * string form. In invoke and buildMessage, sums of guard plus a constant, reduced modulo 128 into
 * state, decide whether the message is returned or a NullPointerException is thrown after it is
 * built. decrypt repeats the IntCipherDecoder mixing step with this class's own key.
 */
package com.fenronor.jedai.core.internal

import android.view.KeyEvent
import com.fenronor.jedai.common.visit.VisitEvent
import kotlin.jvm.internal.Lambda

internal class PostInitVisitMessage(private val event: VisitEvent) : Lambda<Any>(0),
    kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        // guard is only read in this class, so with its value of 1 the sums here and in
        // buildMessage are 4, 32 and 54. All three are even, so the message is returned.
        val next = guard + 3
        state = next % 128
        if (next % 2 == 0) {
            return buildMessage()
        }
        buildMessage()
        throw NullPointerException()
    }

    private fun buildMessage(): String {
        val next = guard + 31
        state = next % 128
        if (next % 2 == 0) {
            // Adding event to the text appends the VisitEvent's toString result.
            val message = decrypt("", KeyEvent.keyCodeFromString("")).intern() + event
            val after = guard + 53
            state = after % 128
            if (after % 2 == 0) {
                return message
            }
            throw NullPointerException()
        }
        decrypt("", KeyEvent.keyCodeFromString("")).intern() + event
        throw NullPointerException()
    }

    private companion object {
        // Call counters; their parity decides whether a call completes
        var state = 0
        var guard: Int = 1
        var key: Long = -2308270852435518588

        @JvmStatic
        fun decrypt(text: String, size: Int): String {
            val stringData = text.toCharArray()
            synchronized(IntCipherDecoder.lock) {
                val decoded = IntCipherDecoder.decode(key, stringData, size)
                IntCipherDecoder.index = 4
                // Each char from the fifth on is xored with one of the first four and with (index
                // - 4) times key, and the result leaves out those first four.
                while (IntCipherDecoder.index < decoded.size) {
                    IntCipherDecoder.temp = IntCipherDecoder.index - 4
                    decoded[IntCipherDecoder.index] =
                        (decoded[IntCipherDecoder.index].toLong()
                            .xor(decoded[IntCipherDecoder.index % 4].toLong())
                            .xor(IntCipherDecoder.temp.toLong() * key)).toInt().toChar()
                    IntCipherDecoder.index++
                }
                return String(
                    decoded,
                    4,
                    decoded.size - 4
                )
            }
        }
    }

}
