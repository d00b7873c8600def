/*
 * ReflectedParcelableFactory builds a ReflectedParcelable from a Context, the injected SystemTime
 * and a config. After construction it updates a counter and throws ArithmeticException when slot +
 * 31 is odd. A private routine turns an int array into a string with a 16-round Feistel network.
 * That routine is keyed by a copy of keyTemplate and keeps its working state in a shared object
 * guarded by a lock.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.common.poi.config.RemoteCacheablePoiConfig
import com.fenronor.jedai.core.common.SystemTime

/**
 * Factory that creates an internal [ReflectedParcelable] from a [RemoteCacheablePoiConfig]
 */
internal class ReflectedParcelableFactory(private val time: SystemTime) {
    /**
     * Creates an internal [ReflectedParcelable] with the given parameters
     */
    fun createParcelable(context: Context, config: RemoteCacheablePoiConfig) = ReflectedParcelable(context, time, config).also {
        // slot starts at 1 and is not written here, so 1 + 31 = 32 is even and the parcelable is
        // returned.
        slot2 = (slot + 31) % 128
        if ((slot + 31) % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        var keyTemplate = intArrayOf()

        // Rolling counters; the parity of some values decides whether a call fails.
        var slot = 26 - 25
        private var slot2 = 0
    }

    private object CipherUtil {

        // All fields are guarded by synchronizing on [lock].
        var index: Int = 0

        var left: Int = 0

        var right: Int = 0

        var lock: Any = Any()
    }

    // Decodes pairs of ints with a 16-round Feistel network keyed by [keyTemplate].
    /** @noinspection all*/
    private fun transform(raw: IntArray, size: Int): String {
        // Each pass consumes two ints (index += 2), so raw should have even length. Every int
        // yields two 16-bit chars, so chars holds twice raw.size, and size trims the result.
        synchronized(CipherUtil.lock) {
            val buf = CharArray(4)
            val chars = CharArray(raw.size shl 1)
            // k is a copy, so whatever expandKey does to it leaves keyTemplate as it was.
            val k = keyTemplate.clone()
            CipherUtil.index = 0
            while (CipherUtil.index < raw.size) {
                val w = raw[CipherUtil.index]
                buf[0] = (w shr 16).toChar()
                buf[1] = w.toChar()
                buf[2] = (raw[CipherUtil.index + 1] shr 16).toChar()
                buf[3] = raw[CipherUtil.index + 1].toChar()
                // Reassembles each pair of 16-bit halves into one 32-bit word, left and right.
                CipherUtil.left = (buf[0].code shl 16) + buf[1].code
                CipherUtil.right = (buf[2].code shl 16) + buf[3].code
                BlockCipherState.expandKey(k)
                for (i in 0 until 16) {
                    // Each round XORs left with round key k[i], folds the mixed left into right,
                    // and then the three XORs swap left and right without a temporary.
                    CipherUtil.left = CipherUtil.left xor k[i]
                    CipherUtil.right = CipherUtil.right xor BlockCipherState.mix(CipherUtil.left)
                    CipherUtil.left = CipherUtil.left xor CipherUtil.right
                    CipherUtil.right = CipherUtil.left xor CipherUtil.right
                    CipherUtil.left = CipherUtil.left xor CipherUtil.right
                }
                // Undoes the swap from the last round, then XORs right with k[16] and left with
                // k[17], so k needs at least 18 entries.
                CipherUtil.left = CipherUtil.left xor CipherUtil.right
                CipherUtil.right = CipherUtil.left xor CipherUtil.right
                CipherUtil.left = CipherUtil.left xor CipherUtil.right
                CipherUtil.right = CipherUtil.right xor k[16]
                CipherUtil.left = CipherUtil.left xor k[17]
                buf[0] = (CipherUtil.left ushr 16).toChar()
                buf[1] = CipherUtil.left.toChar()
                buf[2] = (CipherUtil.right ushr 16).toChar()
                buf[3] = CipherUtil.right.toChar()
                BlockCipherState.expandKey(k)
                // Block output goes to chars[2 * index] onward: index 0 fills chars 0..3, and
                // index 2 fills chars 4..7.
                chars[CipherUtil.index shl 1] = buf[0]
                chars[(CipherUtil.index shl 1) + 1] = buf[1]
                chars[(CipherUtil.index shl 1) + 2] = buf[2]
                chars[(CipherUtil.index shl 1) + 3] = buf[3]
                CipherUtil.index += 2
            }
            return String(chars, 0, size)
        }
    }
}
