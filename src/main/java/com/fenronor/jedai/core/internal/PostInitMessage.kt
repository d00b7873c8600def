/*
 * A singleton Function0 that returns a fixed text decoded by decodeText, which xors each char with
 * key and with a multiple of its index. The object's init sets key before any call can decode.
 * invoke and versionText step the sequence and parity counters modulo 128, returning only on the
 * required parity and otherwise throwing.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import kotlin.jvm.internal.Lambda

internal object PostInitMessage : Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {

    // Call counters; their parity decides whether a call completes
    private var sequence: Int = 1
    private var parity: Int = 0
    private var key: Long = 0

    init {
        sequence = 1
        // key must be set here, before invoke runs. With parity at 0, sequence then ends at 53.
        initKey()
        sequence = (parity + 53) % 128
    }

    private fun initKey() {
        key = 7927118317556263401
    }


    override fun invoke(): Any {
        // On the first call parity is 0, so first is 79, which is odd. versionText then sets
        // parity to 120 and sequence to 111, and second becomes 139, which is also odd, so the
        // text is returned.
        val first = parity + 79
        sequence = first % 128
        val result: String
        if (first % 2 != 0) {
            result = versionText()
        } else {
            result = versionText()
            83 / 0
        }
        val second = parity + 19
        sequence = second % 128
        if (second % 2 != 0) {
            return result
        }
        throw NullPointerException()
    }

    private fun versionText(): String {
        parity = (sequence + 41) % 128
        val result = decodeText("", 59083 - TextUtils.indexOf("", "", 0, 0)).intern()
        val next = parity + 119
        sequence = next % 128
        if (next % 2 != 0) {
            return result
        }
        throw NullPointerException()
    }


    private fun decodeText(enc: String, k: Int): String {
        val cs = enc.toCharArray()
        synchronized(CipherState2.lock) {

            CipherState2.factor = k
            val out = CharArray(cs.size)
            CipherState2.index = 0
            while (CipherState2.index < cs.size) {
                // toInt().toChar() keeps only the low 16 bits, so the high bits of key, and any
                // overflow in k * index, do not change the output.
                out[CipherState2.index] = (cs[CipherState2.index].code.toLong()
                    .xor(key)
                    .xor((k * CipherState2.index).toLong())).toInt().toChar()
                CipherState2.index++
            }
            return String(out)
        }
    }
}
