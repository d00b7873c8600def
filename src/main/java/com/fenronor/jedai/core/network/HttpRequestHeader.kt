/*
 * Holds one HTTP header name and value with value-based equality and hashing, so headers can be
 * compared and used as keys in hash-based collections. toString joins the name and value with two
 * fixed pieces of text produced at runtime by encryptBlock, then appends a closing parenthesis.
 * encryptBlock keeps its working state in shared CipherUtil fields and holds CipherUtil.lock
 * throughout, so concurrent calls do not interleave that state.
 */
package com.fenronor.jedai.core.network

import android.text.TextUtils
import android.view.KeyEvent
import androidx.annotation.Keep
import com.fenronor.jedai.core.internal.CipherUtil

@Keep
class HttpRequestHeader(
    @JvmField
    val name: String,
    @JvmField
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HttpRequestHeader) {
            return false
        }
        // Both fields must match exactly, including case, so headers whose names differ only in
        // case are not equal.
        return name == other.name && value == other.value
    }

    override fun hashCode(): Int {
        // Combines the two string hashes with a multiplier of 31 so equal headers always hash
        // alike; for example, hashes 2 and 5 give 2*31+5 = 67, and overflow simply wraps.
        return name.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        // The first helper result goes before name and the second between name and value; each
        // length argument sets how many chars that piece keeps.
        return "${encryptBlock(intArrayOf(), TextUtils.lastIndexOf("", '0', 0, 0) + 24).intern()}$name${encryptBlock(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 8).intern()}$value)"
    }

    private companion object {
        // Runs a 16-round Feistel cipher over pairs of packed ints and returns the first [length] chars.
        private fun encryptBlock(data: IntArray, length: Int): String {
            // position, left and right live in CipherUtil and are shared by every caller, so the
            // whole routine runs under one lock.
            synchronized(CipherUtil.lock) {
                val leftBuffer = CharArray(4)
                // Each packed int holds two 16-bit chars, so n ints give 2n chars of output.
                val output = CharArray(data.size shl 1)

                val roundKeysArr = intArrayOf()
                val roundKeysCopy = roundKeysArr.copyOf()

                // position advances by 2 per block, consuming two ints (64 bits) each time, so an
                // odd data size would read past the end.
                CipherUtil.position = 0

                while (CipherUtil.position < data.size) {
                    val loopIndex = CipherUtil.position

                    val packed = data[loopIndex]
                    leftBuffer[0] = (packed shr 16).toChar()
                    leftBuffer[1] = packed.toChar()
                    leftBuffer[2] = (data[loopIndex + 1] shr 16).toChar()
                    leftBuffer[3] = data[loopIndex + 1].toChar()

                    // Rebuilds two 32-bit halves from the four chars, with the high char shifted
                    // up 16 bits; for example, chars 0x0001 and 0x0002 give 0x00010002.
                    CipherUtil.left = (leftBuffer[0].code shl 16) + leftBuffer[1].code
                    CipherUtil.right = (leftBuffer[2].code shl 16) + leftBuffer[3].code

                    CipherUtil.expandKey(roundKeysCopy)

                    for (round in 0 until 16) {
                        CipherUtil.left = CipherUtil.left xor roundKeysCopy[round]
                        // Each round mixes the keyed left half into the right half, and the swap
                        // that follows lets the next round work on the other half.
                        CipherUtil.right = CipherUtil.mix(CipherUtil.left) xor CipherUtil.right

                        val leftTmpA = CipherUtil.left
                        CipherUtil.left = CipherUtil.right
                        CipherUtil.right = leftTmpA
                    }

                    // This swap cancels the one made at the end of round 16; keys 16 and 17 are
                    // then xored onto the halves, so the key array needs at least 18 entries.
                    val leftTmpB = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = leftTmpB

                    CipherUtil.right = leftTmpB xor roundKeysCopy[16]
                    CipherUtil.left = CipherUtil.left xor roundKeysCopy[17]

                    val encryptedBuf = CharArray(4)
                    // Splits each half into its high and low chars in the same order used when the
                    // input was packed.
                    encryptedBuf[0] = (CipherUtil.left ushr 16).toChar()
                    encryptedBuf[1] = CipherUtil.left.toChar()
                    encryptedBuf[2] = (CipherUtil.right ushr 16).toChar()
                    encryptedBuf[3] = CipherUtil.right.toChar()

                    CipherUtil.expandKey(roundKeysCopy)

                    val blockIndex = CipherUtil.position
                    val charIndex = blockIndex shl 1

                    output[charIndex] = encryptedBuf[0]
                    output[charIndex + 1] = encryptedBuf[1]
                    output[charIndex + 2] = encryptedBuf[2]
                    output[charIndex + 3] = encryptedBuf[3]

                    // A block is written at twice its int index; for example, the block at
                    // position 2 fills chars 4 to 7.
                    CipherUtil.position = blockIndex + 2
                }

                // Only the first length chars are returned, so length must not exceed twice
                // data.size.
                return String(output, 0, length)
            }
        }
    }
}
