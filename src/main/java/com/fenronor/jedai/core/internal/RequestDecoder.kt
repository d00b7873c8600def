/*
 * Builds a string by decoding a slice of the companion char table and then appending the request's
 * version. invoke delegates to composeValue, which takes the slice offset, per-character key and
 * length from Android platform queries and passes them to the companion decode. The companion
 * counter and state fields are shared by every instance and are rewritten on each call.
 */
package com.fenronor.jedai.core.internal

import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.core.network.BaseRequest
import kotlin.jvm.internal.Lambda

/**
 * Returns a decoded string followed by the version of [request].
 */
internal class RequestDecoder(private val request: BaseRequest) : Lambda<String>(0), Function0<String> {
    private fun composeValue(): String {
        val step = counter + 77
        state = step % 128
        val offset: Int
        val key: Char
        val length: Int
        if (step % 2 != 0) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // compareTo yields -1, 0 or 1, so this offset is 0 divided by that sign.
            offset = 0 / currentThreadTimeMillis.compareTo(-1L)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The shift count is the sign of the scroll friction compared with 2.0, so 11207 is
            // shifted right by 1, 0 or -1. Kotlin shr uses only the low five bits of the count, so
            // -1 shifts by 31.
            key = (11207 shr (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1)).toChar()
            length = 99 - ExpandableListView.getPackedPositionType(0L)
        } else {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            offset = 1 - currentThreadTimeMillis.compareTo(-1L)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            key = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 20273).toChar()
            length = ExpandableListView.getPackedPositionType(0L) + 28
        }
        // intern returns the pooled canonical instance of the decoded text, and the version is
        // then concatenated onto it.
        val value = decode(offset, key, length).intern() + request.version()
        val next = state + 81
        counter = next % 128
        if (next % 2 != 0) {
            return value
        }
        throw NullPointerException()
    }

    override fun invoke(): String {
        val step = counter + 57
        state = step % 128
        val value = composeValue()
        val next = state + 61
        counter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    private companion object {
        var state = 0
        var counter = 1
        const val XOR_KEY = 937661608299124779L
        val encoded = CharArray(0)

        /** Decodes [length] chars of [encoded] starting at [offset], xored with a position-based key and [key]. */
        fun decode(offset: Int, key: Char, length: Int): String {
            // Holding the shared XorDecodeState lock stops another decoder from resetting the
            // shared index partway through this loop.
            synchronized(XorDecodeState.lock) {
                val chars = CharArray(length)
                XorDecodeState.index = 0
                while (true) {
                    val index = XorDecodeState.index
                    if (index >= length) {
                        return String(chars)
                    }
                    // Each output char is the source char xored with index times XOR_KEY and with
                    // key, computed in 64 bits and then cut to 16. At index 0 the XOR_KEY term is
                    // zero, so the first char is just source xor key.
                    chars[index] = (encoded[offset + index].code.toLong() xor (index * XOR_KEY) xor key.code.toLong()).toInt().toChar()
                    XorDecodeState.index = index + 1
                }
            }
        }
    }
}
