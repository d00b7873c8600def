package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

/**
 * Supplies an interned string by XORing each char with a repeating four-char prefix and with a
 * 64-bit key scaled by position. build calls decode with an input and an offset. decode locks
 * XorCipherState, gets its working buffer from prepare and drops the first four chars from the
 * result. The counters advance modulo 128 around each call, and invoke returns only when its
 * second step gives an even value.
 */
internal object VersionString : Lambda<String>(0), kotlin.jvm.functions.Function0<String> {
    private var key = 0L
    private var flowState = 0
    private var flowStep = 1

    init {
        initKey()
        val next = flowState + 73
        flowStep = next % 128
    }

    private fun build(): String {
        val next = flowStep + 89
        flowState = next % 128
        val value = decode("",
                ViewConfiguration.getDoubleTapTimeout() shr 16).intern()
        val after = flowStep + 5
        flowState = after % 128
        return value
    }

    // XORs each character with the first four characters and a key-derived mask
    private fun decode(encoded: String?, offset: Int): String {
        val chars = encoded?.toCharArray()
        return synchronized(XorCipherState.lock) {
            val out = XorCipherState.prepare(key, chars, offset)
            // Chars 0 to 3 are only read, as the repeating mask. With fewer than four chars in the
            // buffer, the final String call gets a negative count and throws.
            XorCipherState.index = 4
            while (XorCipherState.index < out.size) {
                XorCipherState.position = XorCipherState.index - 4
                val position = XorCipherState.index
                // The key term starts at zero at index 4; for example, index 5 XORs with out[1]
                // and with 1 * key. The Long result is truncated to 16 bits.
                out[position] = (out[position].code.toLong() xor out[position % 4].code.toLong() xor (XorCipherState.position * key)).toInt().toChar()
                XorCipherState.index++
            }
            String(out, 4, out.size - 4)
        }
    }

    override fun invoke(): String {
        val next = flowState + 123
        flowStep = next % 128
        val value = build()
        val after = flowStep + 83
        flowState = after % 128
        if ((if (after % 2 != 0) 0 else 1) != 0) {
            return value
        }
        throw NullPointerException()
    }

    internal fun initKey() {
        // Set from init; decode reads this key on every call.
        key = 7092880374327446106L
    }
}
