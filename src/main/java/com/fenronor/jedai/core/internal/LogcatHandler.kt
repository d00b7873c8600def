/*
 * Bridges java.util.logging to Android logcat: publish filters a LogRecord and maps its Level to
 * an Android priority through priorityOf. It then formats the record with the LogFormatter set at
 * construction and writes it, plus the stack trace of any attached throwable, under the tag from
 * LogTag.current(). A RuntimeException while writing is reported through Log.e, with a tag and
 * message built by decodeChars. decodeChars and priorityOf share companion state, and decodeChars
 * keeps its working values in ProtocolFlags fields under that object's lock.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

class LogcatHandler : Handler() {

    init {
        // Set before any publish call, since publish formats every record through this formatter.
        formatter = LogFormatter()
    }

    /**
     * Publish a log record using the Android Log API.
     * @param record the log record to publish.
     */
    override fun publish(record: LogRecord) {
        val i = size1Counter + 45
        version = i % 128
        val logIndex: Int

        // Handler.isLoggable applies this handler's level and filter, so records below them are
        // dropped without touching logcat.
        if (super.isLoggable(record)) {

            var tag = LogTag.current()

            // Any RuntimeException from mapping, formatting or Log.println is caught below, so a
            // failing record does not reach the caller of publish.
            try {
                // Get the Android log level
                logIndex = priorityOf(record.level)

                // Write to log
                Log.println(logIndex, tag, formatter.format(record))

                // Write exception if any
                if (record.thrown != null) {
                    val i2 = size1Counter + 103
                    version = i2 % 128
                    // The stack trace goes out as a second logcat entry with the same priority and
                    // tag, right after the formatted message.
                    Log.println(logIndex, tag, Log.getStackTraceString(record.thrown))
                    if (i2 % 2 == 0) {
                        throw NullPointerException()
                    }
                }

            }  catch (E: RuntimeException) {

                // Report error
                Log.e(
                    decodeChars("", 21 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (76 - TextUtils.indexOf("", '0', 0, 0)).toByte()).intern(),
                    decodeChars("", View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
                        (TextUtils.indexOf("", "", 0, 0) + 56).toByte()).intern(),
                    E)
            }
        }
    }


    companion object {
        private var size1Counter: Int = 0
        private var version: Int = 1
        /**
         * Holds the characters the pair substitution in decodeChars reads, indexed as row * width
         * + column.
         */
        private var keyTable = charArrayOf()
        /**
         * Side length of the square key table; its code is used as the width for every row and
         * column calculation in decodeChars.
         */
        private var keyWidth = '\u0005'

        // Decodes a string by substituting character pairs through the key table
        private fun decodeChars(
            str: String,
            length: Int,
            key: Byte): String {
            // Substitutes characters in pairs through a square table of side keyWidth; each char
            // code splits into row = code / width and column = code % width.
            val charData = str.toCharArray()
            // ProtocolFlags holds the loop position and the row and column values as shared
            // fields, so the lock keeps concurrent callers from overwriting each other's working
            // state.
            synchronized(ProtocolFlags.lock) {
                val table = keyTable
                val width = keyWidth.code
                val secretChars = CharArray(length)
                var lowerBound = length
                // With an odd length the last character has no partner, so it only has key
                // subtracted and the pair loop stops before it.
                if (lowerBound % 2 != 0) {
                    lowerBound--
                    secretChars[lowerBound] = (charData[lowerBound].code - key).toChar()
                }
                if (lowerBound > 1) {
                    ProtocolFlags.position = 0
                    while (ProtocolFlags.position < lowerBound) {
                        ProtocolFlags.first = charData[ProtocolFlags.position].code
                        ProtocolFlags.second = charData[ProtocolFlags.position + 1].code
                        // Two equal characters in a pair are not looked up in the table; each just
                        // has key subtracted.
                        if (ProtocolFlags.first == ProtocolFlags.second) {
                            secretChars[ProtocolFlags.position] = (ProtocolFlags.first - key).toChar()
                            secretChars[ProtocolFlags.position + 1] = (ProtocolFlags.second - key).toChar()
                        } else {
                            ProtocolFlags.firstRow = ProtocolFlags.first / width
                            ProtocolFlags.firstColumn = ProtocolFlags.first % width
                            ProtocolFlags.secondRow = ProtocolFlags.second / width
                            ProtocolFlags.secondColumn = ProtocolFlags.second % width
                            if (ProtocolFlags.firstColumn == ProtocolFlags.secondColumn) {
                                // Same column: each row moves up by one, wrapping from 0 to width
                                // - 1. With width 5, codes 7 and 12 are rows 1 and 2 in column 2,
                                // so the rows become 0 and 1 and the output is table[2] and
                                // table[7].
                                ProtocolFlags.firstRow = (ProtocolFlags.firstRow + width - 1) % width
                                ProtocolFlags.secondRow = (ProtocolFlags.secondRow + width - 1) % width
                                secretChars[ProtocolFlags.position] =
                                    table[ProtocolFlags.firstRow * width + ProtocolFlags.firstColumn]
                                secretChars[ProtocolFlags.position + 1] =
                                    table[ProtocolFlags.secondRow * width + ProtocolFlags.secondColumn]
                            } else if (ProtocolFlags.firstRow == ProtocolFlags.secondRow) {
                                // Same row: each column moves one left, wrapping; with width 5,
                                // codes 5 and 8 (row 1, columns 0 and 3) become columns 4 and 2,
                                // giving table[9] and table[7].
                                ProtocolFlags.firstColumn = (ProtocolFlags.firstColumn + width - 1) % width
                                ProtocolFlags.secondColumn = (ProtocolFlags.secondColumn + width - 1) % width
                                secretChars[ProtocolFlags.position] =
                                    table[ProtocolFlags.firstRow * width + ProtocolFlags.firstColumn]
                                secretChars[ProtocolFlags.position + 1] =
                                    table[ProtocolFlags.secondRow * width + ProtocolFlags.secondColumn]
                            } else {
                                // Otherwise the two characters swap columns and keep their rows:
                                // with width 5, codes 1 and 13 (row 0 column 1, row 2 column 3)
                                // become table[3] and table[11].
                                secretChars[ProtocolFlags.position] =
                                    table[ProtocolFlags.firstRow * width + ProtocolFlags.secondColumn]
                                secretChars[ProtocolFlags.position + 1] =
                                    table[ProtocolFlags.secondRow * width + ProtocolFlags.firstColumn]
                            }
                        }
                        ProtocolFlags.position += 2
                    }
                }
                // Every output char, including an odd trailing one, is XORed with the same
                // constant as the last step.
                for (i in 0 until length) {
                    secretChars[i] = (secretChars[i].code xor 0x359a).toChar()
                }
                return String(secretChars)
            }
        }

        // Map java.util.logging levels to Android log levels
        private fun priorityOf(level: Level): Int {
            // Compares Level.intValue() against the standard thresholds SEVERE 1000, WARNING 900
            // and INFO 800, so custom levels fall into the band whose lower bound they reach;
            // CONFIG (700) and FINE (500) both end up as Log.DEBUG.
            val v = level.intValue()

            val s: Int

            s = if (v >= 1000) {         // SEVERE
                val i = size1Counter + 119
                version = i % 128
                if (i % 2 == 0) 119 else Log.ERROR
            } else {
                if (v >= 900) {          // WARNING
                    val i = version + 103
                    size1Counter = i % 128
                    Log.WARN
                }
                else {

                    if (v >= 800) {          // INFO
                        Log.INFO
                    } else Log.DEBUG               // DEBUG
                }
            }


            return s
        }
    }

    /**
     * Log.println hands each entry to logcat as it is written, so no buffered output is held here
     * to push out.
     */
    override fun flush() {
        val i = size1Counter + 61
        version = i % 128
        val i2 = i % 2
    }

    override fun close() {
        val i = size1Counter + 17
        version = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
