/*
 * Answers setVersion by asking DeviceProperties whether the held Context is supported, and steps
 * two companion counters along the way. Its companion holds a decoder that lets IntCipherDecoder
 * transform the input with a fixed long key, then unmasks every char after the first four.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.core.common.DeviceProperties

abstract class emptyIntList(
    extension: newSingularGeneratedExtension,
    ex: TimerController,
    builder: ClientSettings,
    private val context: Context,
    private val deviceProperties: DeviceProperties,
) : emptyDoubleList(extension, ex, builder) {
    override fun setVersion(): Boolean {
        var i = branchCounter + 77
        branchState = i % 128
        val result = deviceProperties.isSupported(context)
        i = branchState + 33
        branchCounter = i % 128
        // Starting from branchCounter 0, i comes out as 110, so this branch returns. i always has
        // the same parity as branchCounter had before the call, and it is stored back into
        // branchCounter.
        if (i % 2 == 0) {
            return result
        }
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val i3 = 75 / 0
        return result
    }

    companion object {
        private var branchCounter: Int = 0
        private var branchState = 1
        private var cipherKey: Long = 6986119677773277072L

        // Decodes an obfuscated string using the shared integer cipher state.
        private fun decode(s: String, i: Int): String {
            val cArr = s.toCharArray()
            return synchronized(IntCipherDecoder.lock) {
                val transform = IntCipherDecoder.transform(cipherKey, cArr, i)
                IntCipherDecoder.index = 4
                // The first four chars act as a key and are dropped from the result, so transform
                // must return at least four chars. At index 6, the char is XORed with transform[2]
                // and with 2 times cipherKey, and only the low 16 bits are kept.
                while (IntCipherDecoder.index < transform.size) {
                    IntCipherDecoder.offset = IntCipherDecoder.index - 4
                    val i2 = IntCipherDecoder.index
                    transform[i2] =
                        (transform[i2].code.toLong() xor transform[i2 % 4].code.toLong() xor (IntCipherDecoder.offset.toLong() * cipherKey)).toInt()
                            .toChar()
                    IntCipherDecoder.index++
                }
                String(transform, 4, transform.size - 4)
            }
        }
    }
}
