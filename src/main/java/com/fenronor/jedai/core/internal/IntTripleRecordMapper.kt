package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.widget.ExpandableListView
import com.fenronor.jedai.common.mapper.Mapper
import kotlin.math.sign

class IntTripleRecordMapper : Mapper<Cursor, IntTripleRecord> {
    companion object {
        private val table = CharArray(0)
        private val shiftChar = '\u0005'
    }

    private fun readRow(
            cursor: Cursor
    ): IntTripleRecord {
        val firstValue = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    decodeText(
                            "",
                            Process.getElapsedCpuTime().sign + 3,
                            (TextUtils.indexOf("", '0', 0) + 111).toByte(),
                    ).intern()
                )
        )
        val secondValue = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                        decodeText(
                                "",
                                TextUtils.getCapsMode("", 0, 0) + 5,
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 3).toByte(),
                        ).intern()
                )
        )
        val thirdValue = cursor.getInt(
                cursor.getColumnIndexOrThrow(
                        decodeText(
                                "",
                                Color.rgb(0, 0, 0) + 16777221,
                                (-16777140 - Color.rgb(0, 0, 0)).toByte(),
                        ).intern()
                )
        )
        return IntTripleRecord(firstValue, secondValue, thirdValue)
    }

    override fun mapFrom(cursor: Cursor): IntTripleRecord = readRow(cursor)

    // Pairwise table substitution followed by an XOR mask over every character.
    private fun decodeText(m: String?, wordLength: Int, nextWordIndex: Byte): String {
        val mCharArray: CharArray? = m?.toCharArray()
        return synchronized(ProtocolFlags.lock) {
            val localCharArray = table
            val tableWidth = shiftChar.code
            val resultCharArray = CharArray(wordLength)
            var checkedWordLength = wordLength
            // An odd trailing character is only shifted, not paired.
            if (checkedWordLength % 2 != 0) {
                checkedWordLength--
                resultCharArray[checkedWordLength] = (mCharArray!![checkedWordLength].code - nextWordIndex).toChar()
            }
            if (checkedWordLength > 1) {
                ProtocolFlags.index = 0
                while (ProtocolFlags.index < checkedWordLength) {
                    val index = ProtocolFlags.index
                    ProtocolFlags.charA = mCharArray!![index]
                    ProtocolFlags.charB = mCharArray[ProtocolFlags.index + 1]

                    if (ProtocolFlags.charA == ProtocolFlags.charB) {
                        resultCharArray[ProtocolFlags.index] = (ProtocolFlags.charA.code - nextWordIndex).toChar()
                        resultCharArray[ProtocolFlags.index + 1] = (ProtocolFlags.charB.code - nextWordIndex).toChar()
                    } else {
                        ProtocolFlags.rowA = ProtocolFlags.charA.code / tableWidth
                        ProtocolFlags.colA = ProtocolFlags.charA.code % tableWidth
                        ProtocolFlags.rowB = ProtocolFlags.charB.code / tableWidth
                        ProtocolFlags.colB = ProtocolFlags.charB.code % tableWidth
                        when {
                            ProtocolFlags.colA == ProtocolFlags.colB -> {
                                ProtocolFlags.rowA = (ProtocolFlags.rowA + tableWidth - 1) % tableWidth
                                ProtocolFlags.rowB = (ProtocolFlags.rowB + tableWidth - 1) % tableWidth
                                val charIndexA = ProtocolFlags.rowA * tableWidth + ProtocolFlags.colA
                                val charIndexB = ProtocolFlags.rowB * tableWidth + ProtocolFlags.colB

                                resultCharArray[ProtocolFlags.index] = localCharArray[charIndexA]
                                resultCharArray[ProtocolFlags.index + 1] = localCharArray[charIndexB]
                            }
                            ProtocolFlags.rowA == ProtocolFlags.rowB -> {
                                ProtocolFlags.colA = (ProtocolFlags.colA + tableWidth - 1) % tableWidth
                                ProtocolFlags.colB = (ProtocolFlags.colB + tableWidth - 1) % tableWidth
                                val charIndexA = ProtocolFlags.rowA * tableWidth + ProtocolFlags.colA
                                val charIndexB = ProtocolFlags.rowB * tableWidth + ProtocolFlags.colB

                                resultCharArray[ProtocolFlags.index] = localCharArray[charIndexA]
                                resultCharArray[ProtocolFlags.index + 1] = localCharArray[charIndexB]
                            }
                            else -> {
                                val charIndexA = ProtocolFlags.rowA * tableWidth + ProtocolFlags.colB
                                val charIndexB = ProtocolFlags.rowB * tableWidth + ProtocolFlags.colA

                                resultCharArray[ProtocolFlags.index] = localCharArray[charIndexA]
                                resultCharArray[ProtocolFlags.index + 1] = localCharArray[charIndexB]
                            }
                        }
                    }

                    ProtocolFlags.index += 2
                }
            }
            var position = 0
            while (position < wordLength) {
                resultCharArray[position] = (resultCharArray[position].code xor 0x359a).toChar()
                position++
            }
            String(resultCharArray)
        }
    }
}
