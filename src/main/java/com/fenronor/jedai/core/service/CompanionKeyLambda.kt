/*
 * Supplies a string on demand: invoke decodes it with decryptPairs and returns the interned
 * result. decryptPairs treats each character code as a cell of a GRID_SIZE by GRID_SIZE grid, maps
 * each pair back through gridTable, then xors every char with a fixed 16-bit mask. Its working
 * variables live in CipherTables and are used only while CipherTables.lock is held.
 */
package com.fenronor.jedai.core.service

import android.text.TextUtils
import android.util.TypedValue
import com.fenronor.jedai.core.internal.CipherTables

internal object CompanionKeyLambda : () -> String {
    // Character table and grid size of the pair cipher that protects the message.
    private val gridTable = charArrayOf()
    private const val GRID_SIZE: Char = '\u0005'

    override fun invoke(): String {
        val complexToFloat = TypedValue.complexToFloat(0)
        // The length and the subtraction mask are computed at run time from platform calls; the
        // mask applies only to identical pairs and to an unpaired last char.
        return decryptPairs("", TextUtils.indexOf("", '0') + 26, ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 71).toByte()).intern()
    }

    // Decrypts the text pair by pair over the character grid, then removes the xor mask.
    private fun decryptPairs(text: String?, length: Int, mask: Byte): String {
        val source = text?.toCharArray()
        // The index, the pair and the cell coordinates are shared CipherTables fields, so the lock
        // covers the whole decode.
        return synchronized(CipherTables.lock) {
            val table = gridTable
            val size = GRID_SIZE.code
            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length the last char has no partner and is only reduced by the mask; for
            // example, length 7 decodes pairs 0 to 5 and handles char 6 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (source!![pairedLength].code - mask).toChar()
            } else {
                pairedLength = length
            }
            // A length below 2 skips the pair loop, so length 1 yields only the unpaired char.
            if (pairedLength > 1) {
                CipherTables.index = 0
                while (CipherTables.index < pairedLength) {
                    CipherTables.first = source!![CipherTables.index]
                    CipherTables.second = source!![CipherTables.index + 1]
                    // Two identical chars are not looked up in the grid; the mask is simply
                    // subtracted from both.
                    if (CipherTables.first == CipherTables.second) {
                        output[CipherTables.index] = (CipherTables.first.code - mask).toChar()
                        output[CipherTables.index + 1] = (CipherTables.second.code - mask).toChar()
                    } else {
                        // Code c sits at row c/size and column c%size; with size 5, code 7 is row
                        // 1, column 2.
                        CipherTables.firstRow = CipherTables.first.code / size
                        CipherTables.firstColumn = CipherTables.first.code % size
                        CipherTables.secondRow = CipherTables.second.code / size
                        CipherTables.secondColumn = CipherTables.second.code % size
                        // In the same column each char takes the cell one row up, and row 0 wraps
                        // to row size-1; for example, codes 7 and 12 (rows 1 and 2, column 2)
                        // become table[2] and table[7].
                        if (CipherTables.firstColumn == CipherTables.secondColumn) {
                            CipherTables.firstRow = (CipherTables.firstRow + size - 1) % size
                            CipherTables.secondRow = (CipherTables.secondRow + size - 1) % size
                            output[CipherTables.index] = table[CipherTables.firstRow * size + CipherTables.firstColumn]
                            output[CipherTables.index + 1] = table[CipherTables.secondRow * size + CipherTables.secondColumn]
                        } else if (CipherTables.firstRow == CipherTables.secondRow) {
                            // In the same row each char takes the cell one column to the left,
                            // with the same wrap.
                            CipherTables.firstColumn = (CipherTables.firstColumn + size - 1) % size
                            CipherTables.secondColumn = (CipherTables.secondColumn + size - 1) % size
                            output[CipherTables.index] = table[CipherTables.firstRow * size + CipherTables.firstColumn]
                            output[CipherTables.index + 1] = table[CipherTables.secondRow * size + CipherTables.secondColumn]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows, taking the
                            // opposite corners of their rectangle.
                            output[CipherTables.index] = table[CipherTables.firstRow * size + CipherTables.secondColumn]
                            output[CipherTables.index + 1] = table[CipherTables.secondRow * size + CipherTables.firstColumn]
                        }
                    }
                    CipherTables.index += 2
                }
            }
            // The xor with 0x359a covers every output char, whether it came from the grid or from
            // the mask branches.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            String(output)
        }
    }
}
