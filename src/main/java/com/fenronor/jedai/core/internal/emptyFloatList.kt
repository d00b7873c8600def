/*
 * Reports its version check by calling clearVersion on the getSize1() object cast to
 * emptyLongList, and steps two shared companion counters that never change the returned value. Its
 * companion also holds a private decoder that runs a four-slot multiply-and-carry generator over
 * copied key and seed arrays, then XORs each generated char with the input and three fixed key
 * fields.
 */
package com.fenronor.jedai.core.internal

abstract class emptyFloatList(
    list: emptyLongList,
    ex: TimerController,
    builder: ClientSettings
) : emptyDoubleList(list, ex, builder) {
    override fun setVersion(): Boolean {
        var i = branchCounter + 93
        branchState = i % 128
        // The cast throws ClassCastException if getSize1() is not an emptyLongList. Starting from
        // branchCounter 1, this call leaves branchState at 94 and branchCounter at 63.
        val cleared = (getSize1() as emptyLongList).clearVersion()
        i = branchState + 97
        branchCounter = i % 128
        return cleared
    }

    companion object {
        private var branchCounter = 1
        private var branchState = 0
        private var cipherKeyInt: Int = 0
        private var cipherKeyLong = 0L
        private var cipherKeyChar = '\u228d'

        // Decodes an obfuscated string using the shared chained cipher state.
        private fun decode(s: String, s1: String, s2: String, i: Int, c: Char): String {
            val keyChars = s2.toCharArray()
            val data = s1.toCharArray()
            val seedChars = s.toCharArray()
            // The lock is needed because the loop index and last value live in shared
            // ChainCipherState fields. The inputs are copied first, so the caller's arrays stay
            // unchanged.
            return synchronized(ChainCipherState.lock) {
                val state = keyChars.copyOf()
                val carry = seedChars.copyOf()
                state[0] = (c.code xor state[0].code).toChar()
                carry[2] = (carry[2].code + i).toChar()
                val length = data.size
                val out = CharArray(length)
                ChainCipherState.index = 0
                while (ChainCipherState.index < length) {
                    val pos = ChainCipherState.index
                    // For pos 5, i1 is 3 and i2 is 0, so each step reads the carry two slots ahead
                    // and rewrites the slot three ahead. s and s2 need at least four chars, or
                    // indexing fails.
                    val i1 = (pos + 2) % 4
                    val i2 = (pos + 3) % 4
                    val i3 = state[pos % 4].code * 32718
                    val c1 = carry[i1]
                    val c2 = ((i3 + c1.code) % 65535).toChar()
                    ChainCipherState.lastValue = c2
                    carry[i2] = ((state[i2].code * 32718 + c1.code) / 65535).toChar()
                    state[i2] = c2
                    val idx = ChainCipherState.index
                    out[idx] =
                        (c2.code.toLong() xor data[idx].code.toLong() xor cipherKeyLong xor cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt()
                            .toChar()
                    ChainCipherState.index = idx + 1
                }
                String(out)
            }
        }
    }
}
