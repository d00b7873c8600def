/*
 * Supplies, as a deferred Function0, an error message that joins two decoded text pieces with the
 * given prefix and the JSONException's message. invoke and buildMessage step the shared sequence
 * and parity counters modulo 128. Each returns only when its counter sum has the required parity
 * and otherwise throws NullPointerException. decrypt runs IntCipherDecoder.decode with this
 * class's key under the decoder's lock, then mixes the decoded chars further.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda
import org.json.JSONException

internal class PostInitJsonErrorMessage(
    private val prefix: String,
    private val error: JSONException
) : Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {


    override fun invoke(): Any {
        val next = sequence + 111
        parity = next % 128
        // With the initial sequence of 1, next is 112, which is even, so buildMessage's result is
        // returned.
        if (next % 2 == 0) {
            return buildMessage()
        }
        buildMessage()
        throw NullPointerException()
    }

    private fun buildMessage(): String {
        // If the exception has no message, string concatenation appends the text "null" instead of
        // failing.
        val message = decrypt("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() +
                prefix +
                decrypt("", 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern() +
                error.message
        // Called from invoke after parity was set to 112, next is 117, which is odd, so the
        // message is returned and sequence becomes 117.
        val next = parity + 5
        sequence = next % 128
        if (next % 2 != 0) {
            return message
        }
        throw NullPointerException()
    }

    private companion object {
        // Call counters; their parity decides whether a call completes
        var parity = 0
        var sequence: Int = 1

        val key: Long = 2131154997019394649


        @JvmStatic
        fun decrypt(text: String, size: Int): String {
            val stringData = text.toCharArray()
            synchronized(IntCipherDecoder.lock) {
                val decoded = IntCipherDecoder.decode(key, stringData, size)
                IntCipherDecoder.index = 4
                // From the fifth char on, each char is xored with one of the first four (index mod
                // 4) and with (index - 4) times key. The first four chars are then dropped, so
                // decoded must hold at least four chars.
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
