/*
 * Builds a label by appending a decoded suffix to the text of the required features. decode first
 * shifts every char of its input by charOffset minus charShift. It can then rotate the result left
 * by a number of places and reverse it. The call here passes false for reverse, so only the shift
 * and the rotation apply.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.text.AndroidCharacter
import android.view.View

internal class VersionLabel(private val features: RequiredFeatures) : () -> String {
    private fun label(): String {
        return "$features${
            decode(
                false,
                "",
                View.resolveSizeAndState(0, 0, 0) + 243,
                94 - AndroidCharacter.getMirror('0').code,
                52 - Color.blue(0)
            ).intern()
        }"
    }

    override fun invoke(): String {
        return label()
    }
    companion object {
        /**
         * Subtracted from every char after charOffset is added, so the net change per char is
         * charOffset - charShift.
         */
        private var charShift = 147

        // Decodes an obfuscated literal: shifts each char, then optionally rotates and reverses the result.
        private fun decode(reverse: Boolean, str: String, charOffset: Int, rotation: Int, length: Int): String {
            val chars = str.toCharArray()
            // CipherState.index, current and shift are shared static fields, so the lock keeps
            // concurrent calls from corrupting each other's progress.
            synchronized(CipherState.lock) {
                var decoded = CharArray(length)
                CipherState.index = 0
                // The loop reads chars up to length, so the input must have at least length chars.
                while (CipherState.index < length) {
                    CipherState.current = chars[CipherState.index]
                    decoded[CipherState.index] =
                        (CipherState.current + charOffset).toChar()
                    // With a charOffset of 150, each char moves up by 3, since 150 - 147 = 3.
                    decoded[CipherState.index] =
                        (decoded[CipherState.index].code - charShift).toChar()
                    CipherState.index = CipherState.index + 1
                }
                // This rotates left by the given number of places: the first chars move to the end
                // and the rest move to the front. For example, abcde with a rotation of 2 becomes
                // cdeab. The rotation must not exceed length.
                if (rotation > 0) {
                    CipherState.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(
                        copy,
                        0,
                        decoded,
                        length - CipherState.shift,
                        CipherState.shift
                    )
                    System.arraycopy(
                        copy,
                        CipherState.shift,
                        decoded,
                        0,
                        length - CipherState.shift
                    )
                }
                // Reversal runs after the rotation, so cdeab would become baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    CipherState.index = 0
                    while (CipherState.index < length) {
                        reversed[CipherState.index] =
                            decoded[length - CipherState.index - 1]
                        CipherState.index = CipherState.index + 1
                    }
                    decoded = reversed
                }
                return String(decoded)
            }
        }
    }
}
