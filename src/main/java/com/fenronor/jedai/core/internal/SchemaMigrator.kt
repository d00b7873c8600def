/*
 * Runs the database schema statements from DatabaseSchema against a given SQLite database, logging
 * and rethrowing the first failure. The logged message text comes from private helpers that turn
 * stored numbers back into a string, either through a lookup table minus a fixed key or through a
 * 16-round Feistel block decoder. Both decoders keep their loop counters in shared state objects
 * and lock on those objects' locks, so only one call of each decoder runs at a time.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.fenronor.jedai.core.logger.JedAILogger

object SchemaMigrator {
    private val logger = JedAILogger.getLogger(SchemaMigrator::class.java)

    /**
     * Subtracted from every character read out of the lookup table in decode.
     */
    private const val keyLength = 15
    /**
     * Selects decode's char-array branch, but only when useDirect is false, since the when checks
     * useDirect first.
     */
    private const val useReverse = true
    private const val useDirect = true
    /**
     * Lookup table indexed by each input unit after tableHalfOffset is applied.
     */
    private val table = CharArray(0)
    /**
     * Base key schedule for decodeInts, which works on a clone so this array itself is not
     * touched.
     */
    private val roundKeys = intArrayOf()

    // Runs the schema statements in order; the first failure is logged and thrown, so no half-made schema is taken as done.
    @JvmStatic
    fun executeStatements(database: SQLiteDatabase) {
        try {
            DatabaseSchema.statements.forEach { statement ->
                database.execSQL(statement)
            }
        } catch (e: Exception) {
            // The message passed to the logger is built by lambdaResult. The exception is then
            // rethrown unchanged to the caller.
            logger.error(e) { lambdaResult() }
            throw e
        }
    }

    private fun lambdaResult(): String {
        // The decoded text is interned, so equal results share one String instance.
        return decodeInts(intArrayOf(), 26 - View.resolveSize(0, 0)).intern()
    }

    // Maps each input unit, read back to front, through the lookup table and subtracts the key.
    private fun decode(bytesToDecode: String?, stringToDecode: String?, intsToDecode: IntArray?, tableHalfOffset: Int): String {
        val localCharArray: CharArray? = stringToDecode?.toCharArray()
        val localByteArray: ByteArray? = bytesToDecode?.toByteArray(Charsets.ISO_8859_1)
        // The length and index counters live in the shared ByteDecoderState, so this lock keeps
        // concurrent calls from overwriting each other's position.
        return synchronized(ByteDecoderState.lock) {
            val localCharArray2 = table
            val localKeyLength = keyLength
            when {
                useDirect -> {
                    ByteDecoderState.length = localByteArray!!.size
                    val outputCharArray = CharArray(ByteDecoderState.length)
                    ByteDecoderState.index = 0
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        val index = ByteDecoderState.index
                        // Output is reversed: for a 3-byte input, output index 0 reads byte 2.
                        // Bytes are signed (-128..127), and tableHalfOffset is added to shift that
                        // range before indexing the table.
                        outputCharArray[index] = (localCharArray2[localByteArray[ByteDecoderState.length - 1 - index] + tableHalfOffset].code - localKeyLength).toChar()
                        ByteDecoderState.index = index + 1
                    }
                    String(outputCharArray)
                }
                useReverse -> {
                    ByteDecoderState.length = localCharArray!!.size
                    val checkedIntArray = CharArray(ByteDecoderState.length)
                    ByteDecoderState.index = 0
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        val checkedIndex = ByteDecoderState.index
                        // Here the offset is subtracted from each character's code instead of
                        // added.
                        checkedIntArray[checkedIndex] = (localCharArray2[localCharArray[ByteDecoderState.length - 1 - checkedIndex].code - tableHalfOffset].code - localKeyLength).toChar()
                        ByteDecoderState.index = checkedIndex + 1
                    }
                    String(checkedIntArray)
                }
                else -> {
                    ByteDecoderState.length = intsToDecode!!.size
                    val intArray2 = CharArray(ByteDecoderState.length)
                    ByteDecoderState.index = 0
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        val intIndex = ByteDecoderState.index
                        // Same reversed walk as the other branches, taking int units directly.
                        intArray2[intIndex] = (localCharArray2[intsToDecode[ByteDecoderState.length - 1 - intIndex] - tableHalfOffset].code - localKeyLength).toChar()
                        ByteDecoderState.index = intIndex + 1
                    }
                    String(intArray2)
                }
            }
        }
    }

    // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network.
    private fun decodeInts(ints: IntArray, length: Int): String {
        return synchronized(BlockCipherState.lock) {
            val tempBuffer = CharArray(4)
            // Each int holds two 16-bit chars, so 4 ints give 8 output chars.
            val textChars = CharArray(ints.size shl 1)
            // The key schedule is updated during decoding, so this clone keeps roundKeys unchanged
            // across calls.
            val keyScheduleCopy = roundKeys.clone()
            BlockCipherState.index = 0
            while (BlockCipherState.index < ints.size) {
                val currentBlock = BlockCipherState.index
                val leftHalf = ints[currentBlock]
                tempBuffer[0] = (leftHalf shr 16).toChar()
                tempBuffer[1] = leftHalf.toChar()
                tempBuffer[2] = (ints[currentBlock + 1] shr 16).toChar()
                tempBuffer[3] = ints[currentBlock + 1].toChar()
                // Splitting into chars and recombining keeps 32 bits: 0x00010002 becomes chars
                // 0x0001 and 0x0002, which rebuild 0x00010002.
                BlockCipherState.left = (tempBuffer[0].code shl 16) + tempBuffer[1].code
                BlockCipherState.right = (tempBuffer[2].code shl 16) + tempBuffer[3].code
                // The schedule is updated once before and once after each block, so every block
                // sees a different key state.
                BlockCipherState.keySchedule(keyScheduleCopy)
                var round = 0
                while (round < 16) {
                    BlockCipherState.left = BlockCipherState.left xor keyScheduleCopy[round]
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left) xor BlockCipherState.right
                    val temp = BlockCipherState.left
                    BlockCipherState.left = BlockCipherState.right
                    BlockCipherState.right = temp
                    round++
                }
                // Undoes the last round's swap, then whitens with keys 16 and 17, so the schedule
                // needs at least 18 entries.
                val temp = BlockCipherState.left
                BlockCipherState.left = BlockCipherState.right
                BlockCipherState.right = temp xor keyScheduleCopy[16]
                BlockCipherState.left = BlockCipherState.left xor keyScheduleCopy[17]
                val finalLeft = BlockCipherState.left
                // ushr splits each final half into a high and a low 16-bit char without carrying
                // the sign in.
                tempBuffer[0] = (finalLeft ushr 16).toChar()
                tempBuffer[1] = finalLeft.toChar()
                val finalRight = BlockCipherState.right
                tempBuffer[2] = (finalRight ushr 16).toChar()
                tempBuffer[3] = finalRight.toChar()
                BlockCipherState.keySchedule(keyScheduleCopy)
                val blockIndex = BlockCipherState.index
                // Block index i is always even, so its four chars land at 2i..2i+3. For example,
                // the block at index 2 fills positions 4 to 7.
                textChars[(blockIndex shl 1)] = tempBuffer[0]
                textChars[(blockIndex shl 1) + 1] = tempBuffer[1]
                textChars[(blockIndex shl 1) + 2] = tempBuffer[2]
                textChars[(blockIndex shl 1) + 3] = tempBuffer[3]
                BlockCipherState.index = blockIndex + 2
            }
            // Only the first length chars are kept, dropping any padding in the last block.
            String(textChars, 0, length)
        }
    }
}
