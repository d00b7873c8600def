/*
 * Decodes one fixed message with a reversed TEA-style cipher that works on pairs of 16-bit chars.
 * The init block loads four key chars before anything else runs. invoke and buildString only read
 * controlCounter, which the shown code never changes, so their steps are always 27, 79 and 67.
 * That makes invoke take its returning branch and buildString choose the length 41 -
 * Color.blue(0).
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import kotlin.jvm.internal.Lambda

internal object DelimitedParser : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    // Counters that drive the obfuscated branch selection.
    private var controlCounter = 0
    private var controlState = 1

    /**
     * All four keys stay zero until initKeys runs in init; decodeString depends on them being set.
     */
    private var keyA: Char = '\u0000'
    private var keyB: Char = '\u0000'
    private var keyC: Char = '\u0000'
    private var keyD: Char = '\u0000'

    init {
        initKeys()
        // With controlCounter at 0 the step is 27, which is odd, so the init block never throws.
        val step = controlCounter + 27
        controlState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override operator fun invoke(): Any? {
        val step = controlCounter + 79
        controlState = step % 128
        return if (step % 2 == 0) {
            buildString()
            throw ArithmeticException("divide by zero")
        } else {
            buildString()
        }
    }

    /**
     * Decodes the obfuscated message text.
     */
    private fun buildString(): String {
        val step = controlCounter + 67
        controlState = step % 128
        // Since step is always 67 (odd), the length is 41 - Color.blue(0), which is 41 because the
        // blue channel of colour 0 is 0.
        return decodeString(
            "",
            if (step % 2 != 0) 41 - Color.blue(0) else 88 shl Color.blue(
                1
            )
        ).intern()
    }

    private fun initKeys() {
        keyA = '\ud308'
        keyB = '\uaf08'
        keyC = '\u25dc'
        keyD = '\udcca'
    }

    // Decrypts the input two characters at a time with 16 TEA-style rounds.
    private fun decodeString(input: String, size: Int): String {
        // The input must have an even length, because each pass reads index and index + 1; size
        // must not exceed that length.
        val encrypted = input.toCharArray()
        synchronized(SharedLock.lock) {
            val result = CharArray(encrypted.size)
            val pair = CharArray(2)
            SharedLock.index = 0

            while (SharedLock.index < encrypted.size) {
                pair[0] = encrypted[SharedLock.index]
                pair[1] = encrypted[SharedLock.index + 1]
                // sum starts at the final round's total and drops by 40503 each round, so the 16
                // rounds undo the encryption in reverse order; the Int arithmetic wraps to 16 bits
                // when converted to Char.
                var sum = 58224

                repeat(16) {
                    val first = pair[0].code
                    val second = (pair[1].code - ((first + sum) xor ((first shl 4) + keyC.code) xor ((first ushr 5) + keyA.code))).toChar()
                    pair[1] = second
                    val mixed = (second.code + sum) xor ((second.code shl 4) + keyD.code)
                    pair[0] = (first - (((second.code ushr 5) + keyB.code) xor mixed)).toChar()
                    sum -= 40503
                }

                result[SharedLock.index] = pair[0]
                result[SharedLock.index + 1] = pair[1]
                SharedLock.index += 2
            }
            // Only the first size chars are kept, which drops any padding added to make the length
            // even.
            return String(result, 0, size)
        }
    }
}
