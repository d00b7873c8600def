/*
 * Extends emptyFloatList without adding new behaviour, so it inherits that class's setVersion. Its
 * companion adds its own private decoder with different key fields. The decoder runs the same
 * four-slot multiply-and-carry generator: it copies a seed array and a key array, adjusts them
 * with i and c, then steps once per input char under the shared ChainCipherState lock.
 */
package com.fenronor.jedai.core.internal

class ensureCapacity(
    all: retainAll,
    ex: TimerController,
    builder: ClientSettings
) : emptyFloatList(all, ex, builder) {
    companion object {
        private var cipherKeyChar: Char = '\u0000'
        private var cipherKeyLong = -15058310055429000L
        private var cipherKeyInt = 0

        // Decodes an obfuscated string using the shared chained cipher state.
        private fun decode(s: String, s1: String, s2: String, i: Int, c: Char): String {
            val cArr = s2.toCharArray()
            val cArr2 = s1.toCharArray()
            val cArr3 = s.toCharArray()
            return synchronized(ChainCipherState.lock) {
                val copyOf = cArr.copyOf()
                val copyOf2 = cArr3.copyOf()
                copyOf[0] = (copyOf[0].code xor c.code).toChar()
                copyOf2[2] = (copyOf2[2].code + i).toChar()
                val cArr4 = CharArray(cArr2.size)
                ChainCipherState.index = 0
                while (ChainCipherState.index < cArr4.size) {
                    val length = ChainCipherState.index
                    val i2 = (length + 2) % 4
                    val i3 = (length + 3) % 4
                    val c1 = copyOf2[i2]
                    // Each generated value mixes the current key slot with the carry two slots
                    // ahead and stays below 65535. It then replaces the key slot three ahead, so
                    // later positions depend on earlier ones.
                    val pos = ((copyOf[length % 4].code * 32718) + c1.code) % 65535
                    ChainCipherState.lastValue = pos.toChar()
                    copyOf2[i3] = ((copyOf[i3].code * 32718 + c1.code) / 65535).toChar()
                    copyOf[i3] = pos.toChar()
                    val idx = ChainCipherState.index
                    cArr4[idx] =
                        (pos.toLong() xor cArr2[idx].code.toLong() xor cipherKeyLong xor cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt()
                            .toChar()
                    ChainCipherState.index = idx + 1
                }
                String(cArr4)
            }
        }
    }
}
