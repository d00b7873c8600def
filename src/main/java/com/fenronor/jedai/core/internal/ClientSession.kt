/*
 * Declares a session type that adds no behaviour to emptyIntList and forwards all five constructor
 * arguments to it unchanged. Its companion decoder steps a four-slot state seeded from two of its
 * strings and xors each step into the chars of the second string, holding a lock because its
 * counter and last char live in shared state.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.core.common.DeviceProperties

internal class ClientSession(
    listener: newSingularGeneratedExtension,
    timerController: TimerController,
    settingsBuilder: ClientSettings,
    applicationContext: Context,
    deviceProperties: DeviceProperties,
) : emptyIntList(listener, timerController, settingsBuilder, applicationContext, deviceProperties) {

    companion object {
        private val intKey = 761845929
        private var charKey = '\u0000'
        private var longKey = 0L

        // Decodes a string with a linear-congruential character stream seeded from the given key strings.
        private fun decode(key: String, length: String, integrityCheck: String, seed: Int, keyCharIndex: Char): String {
            val checkChars = integrityCheck.toCharArray()
            val keyChars = length.toCharArray()
            val seedChars = key.toCharArray()
            return synchronized(LcgCipherState.lock) {
                val testKey = checkChars.clone()
                val intChars = seedChars.clone()
                // Both seed arrays are read at slots 0 to 3, so integrityCheck and key must each
                // have at least four chars.
                testKey[0] = (keyCharIndex.code xor testKey[0].code).toChar()
                intChars[2] = (intChars[2].code + seed).toChar()
                val prime: Int = 32718
                val modulus: Int = 0xFFFF
                val result = CharArray(keyChars.size)
                LcgCipherState.index = 0
                while (LcgCipherState.index < keyChars.size) {
                    val index = LcgCipherState.index
                    // At index 0 this reads testKey[0] and intChars[2] and rewrites slot 3; at
                    // index 1 it reads slots 1 and 3 and rewrites slot 0.
                    val charIndex1 = (index + 2) % 4
                    val charIndex2 = (index + 3) % 4
                    val memory = ((testKey[index % 4].code * prime + intChars[charIndex1].code) % modulus).toChar()
                    LcgCipherState.lastChar = memory
                    // Dividing by 0xFFFF carries the high part into the next slot, while the
                    // remainder kept in memory stays within char range.
                    intChars[charIndex2] = ((testKey[charIndex2].code * prime + intChars[charIndex1].code) / modulus).toChar()
                    testKey[charIndex2] = memory
                    result[index] = (memory.code.toLong() xor keyChars[index].code.toLong() xor longKey xor intKey.toLong() xor charKey.code.toLong())
                        .toInt().toChar()
                    LcgCipherState.index = index + 1
                }
                String(result)
            }
        }
    }
}
