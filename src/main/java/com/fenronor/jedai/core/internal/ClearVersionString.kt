package com.fenronor.jedai.core.internal

import android.text.TextUtils
import kotlin.jvm.internal.Lambda

/**
 * Supplies an interned string by running packed integer blocks through a sixteen-round decode with
 * a round-key array. invoke calls build, and build uses the parity of the step counters to pick
 * one of two length arguments for decode. decode locks BlockCipherState and uses its left, right
 * and index fields as working registers. flowState and flowStep advance modulo 128 on each call,
 * and init must fill roundKeys before decode runs.
 */
internal object ClearVersionString : Lambda<String>(0), kotlin.jvm.functions.Function0<String> {
    private var flowState = 0
    private var roundKeys: IntArray = intArrayOf()
    private var flowStep = 1

    init {
        initKeys()
        val next = flowState + 31
        flowStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Feistel-style decoding of strings packed as pairs of 32-bit words
    private fun decode(blocks: IntArray, length: Int): String {
        return synchronized(BlockCipherState.lock) {
            val block = CharArray(4)
            val out = CharArray(blocks.size shl 1)
            // decode works on a clone, so the two reverseKeys calls per block act on a private
            // copy and not on roundKeys.
            val keys = roundKeys.clone()
            BlockCipherState.index = 0
            // Each pass uses two ints, so blocks must have an even size; with an odd size,
            // blocks[position + 1] reads past the end.
            while (BlockCipherState.index < blocks.size) {
                var position = BlockCipherState.index
                val word = blocks[position]
                val high = (word shr 16).toChar()
                block[0] = high
                val low = word.toChar()
                block[1] = low
                val nextHigh = (blocks[position + 1] shr 16).toChar()
                block[2] = nextHigh
                position++
                val nextLow = blocks[position].toChar()
                block[3] = nextLow
                // Each half is rebuilt from its high and low chars, so left equals blocks[i] and
                // right equals blocks[i + 1]; for example, word 0x00410042 splits into 0x0041 and
                // 0x0042 and rejoins as 0x00410042.
                BlockCipherState.left = (high.code shl 16) + low.code
                BlockCipherState.right = (nextHigh.code shl 16) + nextLow.code
                BlockCipherState.reverseKeys(keys)
                for (round in 0 until 16) {
                    BlockCipherState.left = BlockCipherState.left xor keys[round]
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left) xor BlockCipherState.right
                    val previousLeft = BlockCipherState.left
                    BlockCipherState.left = BlockCipherState.right
                    BlockCipherState.right = previousLeft
                }
                // This undoes the loop's last swap, then keys[16] and keys[17] are XORed into
                // right and left, so the key array needs at least 18 entries.
                val lastLeft = BlockCipherState.left
                BlockCipherState.left = BlockCipherState.right
                BlockCipherState.right = lastLeft
                BlockCipherState.right = lastLeft xor keys[16]
                BlockCipherState.left = BlockCipherState.left xor keys[17]
                val left = BlockCipherState.left
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                val right = BlockCipherState.right
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                BlockCipherState.reverseKeys(keys)
                // A block starting at index i writes out[2i] through out[2i + 3], so out, at twice
                // blocks.size, holds four chars per block; for example, index 2 fills out[4] to
                // out[7].
                val outIndex = BlockCipherState.index
                out[outIndex shl 1] = block[0]
                out[(outIndex shl 1) + 1] = block[1]
                out[(outIndex shl 1) + 2] = block[2]
                out[(outIndex shl 1) + 3] = block[3]
                BlockCipherState.index = outIndex + 2
            }
            // Only the first length chars are kept, and a length larger than out.size throws.
            String(out, 0, length)
        }
    }

    private fun build(): String {
        val next = flowStep + 31
        flowState = next % 128
        // An odd next maps to 60 and takes the second decode call, and an even next takes the
        // first.
        return (if ((if (next % 2 != 0) 60 else 35) != 60)
            decode(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 85)
        else
            decode(intArrayOf(), 124 shr TextUtils.lastIndexOf("", '\u001b', 0))).intern()
    }

    override fun invoke(): String {
        val next = flowStep + 47
        flowState = next % 128
        val value = build()
        // flowStep is advanced from the flowState that build just wrote, which chains the two
        // counters across calls.
        val after = flowState + 5
        flowStep = after % 128
        return value
    }

    /**
     * Called from init before any decode; it replaces roundKeys, which decode clones on each call.
     */
    internal fun initKeys() {
        roundKeys = intArrayOf()
    }
}
