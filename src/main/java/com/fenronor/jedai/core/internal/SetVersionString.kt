package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

/**
 * Supplies an interned string by XORing chars of a table with a 64-bit key scaled by position and
 * with a one-char mask. invoke calls build, which passes decode a start index, mask and length
 * taken from platform calls. The private counters advance modulo 128 around each call, and their
 * parity decides whether the value is returned or NullPointerException is thrown.
 */
internal object SetVersionString : Lambda<String>(0), kotlin.jvm.functions.Function0<String> {
    private var table: CharArray = charArrayOf()
    private var flowState = 0
    private var key = 0L
    private var flowStep = 1

    init {
        initTable()
        val next = flowState + 39
        flowStep = next % 128
    }

    private fun build(): String {
        val next = flowState + 91
        flowStep = next % 128
        val value = decode(TextUtils.indexOf("", "", 0), (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                50 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern()
        val after = flowState + 73
        flowStep = after % 128
        // Returns only when after is odd; an even after throws.
        if ((if (after % 2 != 0) 1 else 0) == 1) {
            return value
        }
        throw NullPointerException()
    }

    // XORs table characters with a position-dependent key stream and a mask
    private fun decode(start: Int, mask: Char, length: Int): String {
        return synchronized(StreamCipherState.lock) {
            val out = CharArray(length)
            StreamCipherState.index = 0
            while (StreamCipherState.index < length) {
                var position = StreamCipherState.index
                // The key term grows with position: index 0 uses only the mask, and index 2 XORs
                // in 2 * key. The Long result keeps only its low 16 bits, and table must hold at
                // least start + length chars.
                out[position] = (table[start + position].code.toLong() xor (position * key) xor mask.code.toLong()).toInt().toChar()
                position++
                StreamCipherState.index = position
            }
            String(out)
        }
    }

    override fun invoke(): String {
        val next = flowStep + 45
        flowState = next % 128
        val value = build()
        val after = flowState + 25
        flowStep = after % 128
        // An odd after gives 64 and returns; an even after gives 70 and throws.
        if ((if (after % 2 == 0) 70 else 64) != 70) {
            return value
        }
        throw NullPointerException()
    }

    internal fun initTable() {
        // key and table are set together here, and init calls this before any decode.
        key = 5828251696099622962L
        table = charArrayOf()
    }
}
