/*
 * Maps a Cursor to a TimeRange that starts at the time read at the cursor's current row and ends
 * one week after the time read at its last row. It also holds a private routine that rebuilds a
 * string pair by pair against a square key table indexed by keyStep. After that, the routine XORs
 * every result char with a fixed value.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.mapper.Mapper

/**
 * Mapper class responsible for mapping Cursor objects to TimeRange
 */
object JedAIForegroundService : Mapper<Cursor, TimeRange> {

    private var keyChars: CharArray = charArrayOf()
    private var keyStep: Char = '\u0003'

    override fun mapFrom(source: Cursor): TimeRange {
        val cursor = source
        val from = CursorTimes.readTime(cursor)
        // Moving to the last row leaves the cursor there for the caller, so the start must be read
        // before this call.
        cursor.moveToLast()
        // 7 * 24 * 60 * 60 * 1000 is 604_800_000 ms, exactly one week added to the last row's
        // time.
        val to = CursorTimes.readTime(cursor) + 7 * 24 * 60 * 60 * 1000L
        return TimeRange(from, to)
    }

    /**
     * Reads the first size chars of input, so input must be at least that long. Each char code is
     * split into a column (code / step) and a row (code % step) of the keyChars table, stored at
     * col * step + row.
     */
    private fun decodeString(input: String, size: Int, encodingFlag: Byte): String {
        val chars = input.toCharArray()
        val output = CharArray(size)
        val step = keyStep.code

        // Handle odd-sized strings
        if (size % 2 != 0) {
            output[size - 1] = (chars[size - 1].code - encodingFlag).toChar()
        }

        // An odd size leaves its last char outside the pairs, so only the even prefix is walked
        // two chars at a time.
        val limit = if (size % 2 != 0) size - 1 else size

        if (limit > 1) {
            var i = 0
            while (i < limit) {
                val c1 = chars[i]
                val c2 = chars[i + 1]

                if (c1 == c2) {
                    // Same characters - simple decoding
                    output[i] = (c1.code - encodingFlag).toChar()
                    output[i + 1] = (c2.code - encodingFlag).toChar()
                } else {
                    // Extract key row and column from characters
                    var col1 = c1.code / step
                    // With step 3, code 7 gives column 2 and row 1.
                    var row1 = c1.code % step
                    var col2 = c2.code / step
                    var row2 = c2.code % step

                    when {
                        // Same row - shift columns
                        row1 == row2 -> {
                            // Adding step - 1 before the modulo moves each column back by one and
                            // wraps: column 0 becomes step - 1.
                            col1 = (col1 + step - 1) % step
                            col2 = (col2 + step - 1) % step
                            output[i] = keyChars[col1 * step + row1]
                            output[i + 1] = keyChars[col2 * step + row2]
                        }
                        // Same column - shift rows
                        col1 == col2 -> {
                            row1 = (row1 + step - 1) % step
                            row2 = (row2 + step - 1) % step
                            output[i] = keyChars[col1 * step + row1]
                            output[i + 1] = keyChars[col2 * step + row2]
                        }
                        // Different row and col - swap
                        else -> {
                            // For chars in different rows and columns, each keeps its own column
                            // and takes the other's row.
                            output[i] = keyChars[col1 * step + row2]
                            output[i + 1] = keyChars[col2 * step + row1]
                        }
                    }
                }
                i += 2
            }
        }

        // Apply XOR decryption to all characters
        for (j in 0 until size) {
            // The XOR runs after the pair step, so it applies to table lookups and to flag-shifted
            // chars alike.
            output[j] = (output[j].code xor 13722).toChar()
        }

        return output.concatToString()
    }
}
