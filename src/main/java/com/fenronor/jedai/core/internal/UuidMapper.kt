/*
 * Maps a cursor row to an Int by reading the integer value of a column whose name decode builds at
 * runtime. decode splits each pair of ints into four 16-bit chars and joins them into two 32-bit
 * halves. It runs those halves through 16 keyed rounds and two final key mixes, then writes them
 * back out as four chars. The working state sits in shared CipherUtil fields, so decode holds
 * CipherUtil.lock for the whole pass.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.mapper.Mapper

object UuidMapper : Mapper<Cursor, Int> {
    // Decodes packed string data with a 16-round Feistel cipher over two 32-bit halves.
    private fun decode(intcodes: IntArray, length: Int): String {
        synchronized(CipherUtil.lock) {
            val buffer = CharArray(4)
            val result = CharArray(intcodes.size * 2)
            // Works on a copy, so whatever reorderKeys does to the keys before and after each
            // block stays out of keyTable.
            val keys = keyTable.clone()
            CipherUtil.index = 0
            // Each block takes two ints and gives four chars, so result is sized at twice the int
            // count and input index i writes from offset 2*i. For example, the block at i = 2
            // fills result[4] through result[7].
            while (CipherUtil.index < intcodes.size) {
                val i = CipherUtil.index
                buffer[0] = (intcodes[i] shr 16).toChar()
                buffer[1] =
                    intcodes[i].toChar()
                buffer[2] =
                    (intcodes[i + 1] shr 16).toChar()
                buffer[3] =
                    intcodes[i + 1].toChar()
                CipherUtil.left =
                    buffer[0].code shl 16 or buffer[1].code
                CipherUtil.right =
                    buffer[2].code shl 16 or buffer[3].code
                CipherUtil.reorderKeys(
                    keys
                )
                for (j in 0 until 16) {
                    CipherUtil.left =
                        CipherUtil.left xor keys[j]
                    CipherUtil.right =
                        CipherUtil.roundFunction(
                            CipherUtil.left
                        ) xor CipherUtil.right
                    val swap = CipherUtil.left
                    CipherUtil.left =
                        CipherUtil.right
                    CipherUtil.right = swap
                }
                // Undoes the swap made at the end of the last round, then mixes keys[16] into the
                // right half and keys[17] into the left.
                val swap = CipherUtil.left
                CipherUtil.left =
                    CipherUtil.right
                CipherUtil.right = swap xor keys[16]
                CipherUtil.left = CipherUtil.left xor keys[17]
                buffer[0] = (CipherUtil.left.ushr(16)).toChar()
                buffer[1] = CipherUtil.left.toChar()
                buffer[2] = (CipherUtil.right.ushr(16)).toChar()
                buffer[3] = CipherUtil.right.toChar()
                CipherUtil.reorderKeys(keys)
                val k = CipherUtil.index
                result[k * 2 + 0] = buffer[0]
                result[k * 2 + 1] = buffer[1]
                result[k * 2 + 2] = buffer[2]
                result[k * 2 + 3] = buffer[3]
                CipherUtil.index = k + 2
            }
            // Only the first length chars are returned, so any chars past length in the last block
            // are left out.
            return String(result, 0, length)
        }
    }

    private var keyTable: IntArray = intArrayOf()

    internal fun resetKeys() {
        keyTable = intArrayOf()
    }

    init {
        resetKeys()
    }
    override fun mapFrom(from: Cursor): Int {
        return readUuid(from)
    }

    private fun readUuid(cursor: Cursor): Int {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column with
        // the decoded name.
        val keyIndex = cursor.getColumnIndexOrThrow(decode(intArrayOf(), 13 - 0).intern())
        return cursor.getInt(keyIndex)
    }
}
