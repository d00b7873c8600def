/*
 * Produces a label that joins a decoded prefix with the float value. invoke and buildString move
 * two companion counters modulo 128 and use their parity to choose a length argument and to decide
 * whether to return or throw. decodeString passes the input to CharShuffler.prepare, then strips a
 * four-char header that acts as a repeating key.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import kotlin.jvm.internal.Lambda

internal class SizeFloatString(private val value: Float) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? {
        // On the first call controlState is 1, so step is 80. buildString then takes the even
        // branch with length 0, because indexOf on an empty string is -1. nextStep is 143, which
        // is odd, so the text is returned and controlState becomes 15.
        val step = controlState + 79
        controlCounter = step % 128
        val text = buildString()
        val nextStep = controlCounter + 63
        controlState = nextStep % 128
        if (nextStep % 2 != 0) {
            return text
        }
        throw NullPointerException()
    }

    private fun buildString(): String {
        val step = controlState + 79
        controlCounter = step % 128
        return if (step % 2 == 0) {
            decodeString("", -1 - TextUtils.indexOf("", '0'))
        } else {
            decodeString("", TextUtils.indexOf("", '2') - 1)
        }.intern() + value
    }

    companion object {

        // Counters that drive the obfuscated branch selection.
        private var controlCounter = 0
        private var controlState = 1

        private const val key = 8407177826997424778L

        // Expands the input, then XOR-decodes everything past the four-character header.
        private fun decodeString(input: String, size: Int): String {
            val chars = input.toCharArray()
            synchronized(CharShuffler.lock) {
                val decoded = CharShuffler.prepare(key, chars, size)
                // Decoding starts after the first four chars, which serve as a key that repeats
                // every four positions.
                CharShuffler.index = 4
                while (CharShuffler.index < decoded.size) {
                    CharShuffler.step = CharShuffler.index - 4
                    val position = CharShuffler.index
                    // Each char is XORed with the header char at position % 4 and with the low 32
                    // bits of (position - 4) * key.
                    decoded[position] = (decoded[position].code xor decoded[position % 4].code xor (CharShuffler.step * key).toInt()).toChar()
                    CharShuffler.index++
                }
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
