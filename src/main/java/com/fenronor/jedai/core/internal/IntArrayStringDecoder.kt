/*
 * Builds a string from a decoded prefix followed by the constructor's text. decodeInts produces
 * the prefix by treating each pair of ints as one block, splitting it into two 32-bit halves and
 * running them through sixteen rounds keyed by a clone of the table. CipherUtil.round is called on
 * that key copy before and after each block. invoke steps seq and counter modulo 128 around
 * decodeName. Every decode holds the CipherUtil lock, because the halves and the index live in
 * CipherUtil.
 */
package com.fenronor.jedai.core.internal

import android.media.AudioTrack
import kotlin.jvm.internal.Lambda

internal class IntArrayStringDecoder(
    private val text: String?,
) : Lambda<Any>(0), Function0<Any> {

    private fun decodeName(): String {
        val i = seq + 63
        counter = i % 128
        (i % 2).toString()
        val scription = IntArray(0)
        val minVolume = AudioTrack.getMinVolume()
        val s = minVolume.let {
            if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1
        }
        // text is appended as is, and a null becomes "null" through string concatenation. The
        // output length is 33 minus the sign of the minimum volume.
        val result = decodeInts(scription, 33 - s).intern() + text
        val i2 = counter + 113
        seq = i2 % 128
        // Only an even sum returns the result; an odd sum throws.
        if (i2 % 2 == 0) {
            return result
        }
        throw NullPointerException()
    }

    override fun invoke(): Any {
        val i = seq + 23
        counter = i % 128
        (i % 2).toString()
        val s = decodeName()
        val i2 = seq + 51
        counter = i2 % 128
        (i2 % 2).toString()
        return s
    }

    companion object {

        private var counter = 1

        private var seq = 0

        private var table: IntArray = IntArray(0)

        // Each pair of ints is one 64-bit block run through a 16-round Feistel network.
        private fun decodeInts(codes: IntArray?, length: Int): String {
            synchronized(com.fenronor.jedai.core.internal.CipherUtil.lock) {
                val publicKey = CharArray(4)
                // Each int yields two chars, so the output is twice the input size. codes must be
                // non-null with an even size, because every block also reads idx + 1.
                val sb = CharArray(codes!!.size shl 1)
                // Cloning leaves the shared table untouched. It must hold at least 18 entries,
                // since words 0..17 are read.
                val privateKey = table.clone()
                CipherUtil.index = 0
                while (CipherUtil.index < codes.size) {
                    val idx = CipherUtil.index
                    publicKey[0] = (codes[idx] shr 16).toChar()
                    publicKey[1] = codes[idx].toChar()
                    publicKey[2] = (codes[idx + 1] shr 16).toChar()
                    publicKey[3] = codes[idx + 1].toChar()
                    // Rejoins the 16-bit pieces into the left and right 32-bit words.
                    CipherUtil.left = (publicKey[0].code shl 16) + publicKey[1].code
                    CipherUtil.right = (publicKey[2].code shl 16) + publicKey[3].code
                    CipherUtil.round(privateKey)
                    // Each round xors left with one key word, mixes right with CipherUtil.f of
                    // left, and then swaps the halves.
                    for (i in 0 until 16) {
                        CipherUtil.left = CipherUtil.left xor privateKey[i]
                        CipherUtil.right = CipherUtil.f(CipherUtil.left) xor CipherUtil.right
                        val t = CipherUtil.left
                        CipherUtil.left = CipherUtil.right
                        CipherUtil.right = t
                    }
                    // This swap undoes the last round's swap before key words 16 and 17 are
                    // applied.
                    val t = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = t
                    CipherUtil.right = CipherUtil.right xor privateKey[16]
                    CipherUtil.left = CipherUtil.left xor privateKey[17]
                    publicKey[0] = (CipherUtil.left ushr 16).toChar()
                    publicKey[1] = CipherUtil.left.toChar()
                    publicKey[2] = (CipherUtil.right ushr 16).toChar()
                    publicKey[3] = CipherUtil.right.toChar()
                    CipherUtil.round(privateKey)
                    // index moves in steps of 2 ints, so the block at int index n fills chars 2n
                    // to 2n+3; the second block, at index 2, fills chars 4..7.
                    sb[CipherUtil.index shl 1] = publicKey[0]
                    sb[(CipherUtil.index shl 1) + 1] = publicKey[1]
                    sb[(CipherUtil.index shl 1) + 2] = publicKey[2]
                    sb[(CipherUtil.index shl 1) + 3] = publicKey[3]
                    CipherUtil.index += 2
                }
                // length must not exceed twice the code count, or the String constructor throws.
                return String(sb, 0, length)
            }
        }
    }
}
