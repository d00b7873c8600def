/*
 * Decrypts an int array with a 16-round Feistel construction keyed by keys and returns a prefix of
 * the output chars. init sets nextState to 106, so from state 1 invoke computes 58, which is even,
 * and returns decodeName's result. decodeName then reaches 159, making state 31, which is odd, so
 * it takes the branch whose length is 32 minus makeMeasureSpec(0, 0), and that call gives 0 for
 * size and mode 0. An odd invoke still runs decodeName before throwing NullPointerException.
 */
package com.fenronor.jedai.core.internal

import android.view.View
import kotlin.jvm.internal.Lambda

internal object ViewName : Lambda<Any?>(0), Function0<Any?> {
    private var state = 1
    private lateinit var keys: IntArray
    private var nextState = 0

    init {
        initKeys()
        nextState = (state + 105) % 128
    }

    private fun decodeName(): String {
        val i = nextState + 101
        state = i % 128
        val name = (if (i % 2 == 0) decode(IntArray(0), View.MeasureSpec.makeMeasureSpec(1, 1) + 94)
        else decode(IntArray(0), 32 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern()
        nextState = (state + 109) % 128
        return name
    }

    override fun invoke(): Any? {
        val i = state + 57
        nextState = i % 128
        if (i % 2 == 0) {
            return decodeName()
        }
        decodeName()
        throw NullPointerException()
    }

    /**
     * Decrypts pairs of ints (four 16-bit chars) with a 16-round Feistel network
     * and returns the first [length] chars.
     */
    private fun decode(values: IntArray, length: Int): String {
        synchronized(CipherUtil.lock) {
            val block = CharArray(4)
            val str = CharArray(values.size shl 1)
            // The rounds work on a clone, so whatever expandKey does to the round keys stays on
            // the copy; indexes 0 to 17 are read, so at least 18 entries are needed.
            val roundKeys = keys.clone()
            CipherUtil.index = 0
            // Each block consumes two ints, and index + 1 is read, so values must have an even
            // size.
            while (CipherUtil.index < values.size) {
                var index = CipherUtil.index
                val v1 = values[index]
                // Each int is split into its high and low 16 bits, and those halves are then
                // rejoined into left and right.
                block[0] = (v1 shr 16).toChar()
                block[1] = v1.toChar()
                block[2] = (values[index + 1] shr 16).toChar()
                index++
                block[3] = values[index].toChar()
                CipherUtil.left = (block[0].code shl 16) + block[1].code
                CipherUtil.right = (block[2].code shl 16) + block[3].code
                CipherUtil.expandKey(roundKeys)
                for (round in 0 until 16) {
                    CipherUtil.left = CipherUtil.left xor roundKeys[round]
                    CipherUtil.right = CipherUtil.roundFunction(CipherUtil.left) xor CipherUtil.right
                    val swap = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = swap
                }
                // Undo the last swap and apply the two output keys
                val swap = CipherUtil.left
                CipherUtil.left = CipherUtil.right
                CipherUtil.right = swap
                CipherUtil.right = swap xor roundKeys[16]
                CipherUtil.left = CipherUtil.left xor roundKeys[17]
                val left = CipherUtil.left
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                val right = CipherUtil.right
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                // expandKey runs on the same copy before and after each block, so each block sees
                // the keys as the previous block left them.
                CipherUtil.expandKey(roundKeys)
                val position = CipherUtil.index
                // The block at value index p fills str[2p] through str[2p + 3]; for example, the
                // second block, with p = 2, writes chars 4 to 7.
                str[position shl 1] = block[0]
                str[(position shl 1) + 1] = block[1]
                str[(position shl 1) + 2] = block[2]
                str[(position shl 1) + 3] = block[3]
                CipherUtil.index = position + 2
            }
            // length must be at most twice values.size.
            return String(str, 0, length)
        }
    }

    private fun initKeys() {
        keys = IntArray(0)
    }
}
