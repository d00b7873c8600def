/*
 * Produces a decoded string and appends the request object through its string form. composeValue
 * picks the slice start, key and length from platform values, and decode xors that slice while
 * holding the shared XorDecodeState lock. invoke wraps composeValue and updates companion counters
 * that are shared across instances.
 */
package com.fenronor.jedai.core.internal

import android.media.AudioTrack
import android.view.ViewConfiguration
import com.fenronor.jedai.core.network.BaseRequest
import kotlin.jvm.internal.Lambda

/**
 * Returns a decoded string followed by [request].
 */
internal class RequestVersionDecoder(private val request: BaseRequest) : Lambda<String>(0), Function0<String> {
    private fun composeValue(): String {
        val step = counter + 71
        state = step % 128
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // offset is 1 minus the sign of the scroll friction, so a positive friction gives 0 and a
        // zero friction gives 1.
        val offset = 1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        // The default scroll delay shifted right 16 bits is added to the base, and the conversion
        // to Char keeps only the low 16 bits of the sum.
        val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 50865).toChar()
        val minVolume = AudioTrack.getMinVolume()
        // length is 22 plus the sign of the minimum volume, so 21, 22 or 23 chars are decoded
        // before request's toString text is appended.
        val value = decode(offset, key,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22).intern() + request
        val next = state + 25
        counter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    override fun invoke(): String {
        val step = counter + 69
        state = step % 128
        val value = composeValue()
        val next = state + 29
        counter = next % 128
        return value
    }

    private companion object {
        var counter = 1
        var state = 0
        const val XOR_KEY = -5687105556432286512L
        val encoded = CharArray(0)

        /** Decodes [length] chars of [encoded] starting at [offset], xored with a position-based key and [key]. */
        fun decode(offset: Int, key: Char, length: Int): String {
            synchronized(XorDecodeState.lock) {
                val chars = CharArray(length)
                XorDecodeState.index = 0
                while (true) {
                    val index = XorDecodeState.index
                    if (index >= length) {
                        return String(chars)
                    }
                    // This uses the same scheme as the other decoders but with this class's own
                    // XOR_KEY, so identical offset, key and length give different text here.
                    chars[index] = (encoded[offset + index].code.toLong() xor (index * XOR_KEY) xor key.code.toLong()).toInt().toChar()
                    XorDecodeState.index = index + 1
                }
            }
        }
    }
}
