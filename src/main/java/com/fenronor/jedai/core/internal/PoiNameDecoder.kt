/*
 * Wraps a Poi's string form between two decoded strings produced by decodeChars. decodeChars
 * shuffles the input with a fixed key through CharShuffler, then xors every char after the first
 * four. invoke steps counter and seq modulo 128, and parity decides between returning and
 * throwing. Decoding holds the CharShuffler lock because its loop fields are shared.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import com.fenronor.jedai.common.poi.Poi
import kotlin.jvm.internal.Lambda

internal class PoiNameDecoder(private val poi: Poi?) : Lambda<Any>(0), Function0<Any> {

    private fun decodeName(): String {
        val a = android.os.Process.myPid()
        // For any pid below 4194304 the shift gives 0, so the seed is 1. A null poi prints as
        // "null".
        val c = decodeChars("", 1 - (a shr 22)).intern() + poi
        val b = TextUtils.getOffsetBefore("", 0)
        val result = c + decodeChars("", b + 1).intern()
        val i = seq + 89
        counter = i % 128
        (i % 2).toString()
        return result
    }

    override fun invoke(): Any {
        val i = counter + 13
        seq = i % 128
        // An odd sum runs decodeName and then throws; only the even branch goes on to return.
        if (i % 2 != 0) {
            decodeName()
            throw NullPointerException()
        }
        val result = decodeName()
        val i2 = counter + 113
        seq = i2 % 128
        if (i2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {

        private var counter = 1

        private var seq = 0

        private var key = -6050098170513009515L

        // The first four chars of the shuffled result only seed the xor of the rest.
        private fun decodeChars(text: String?, seed: Int): String {
            val chars = text?.toCharArray()
            synchronized(com.fenronor.jedai.core.internal.CharShuffler.lock) {
                val decoded = CharShuffler.shuffle(key, chars!!, seed)
                // The loop starts at 4 because chars 0..3 serve only as the xor source.
                CharShuffler.index = 4
                while (CharShuffler.index < decoded.size) {
                    CharShuffler.offset = CharShuffler.index - 4
                    // Char i is xor-ed with char i % 4 and with (i - 4) times the low 32 bits of
                    // key; for example, i = 5 uses char 1 and offset 1.
                    decoded[CharShuffler.index] = (decoded[CharShuffler.index].code.xor(decoded[CharShuffler.index % 4].code.xor(CharShuffler.offset * key.toInt()))).toChar()
                    CharShuffler.index++
                }
                // The shuffled array must hold at least four chars; the four leading chars are
                // dropped from the result.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
