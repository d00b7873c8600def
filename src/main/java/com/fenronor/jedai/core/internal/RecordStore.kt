/*
 * Serves RecordSource by querying the helper's database for rows between two formatted dates. The
 * preferences name, date pattern, preference key, SQL text and column names all come from the
 * companion decoders at run time. getRecords formats a lower bound from a stored millisecond value
 * and an upper bound from the start of today, binds both as query arguments and maps each row
 * through toRecord. decodeA and decodeB each synchronize on a separate shared lock whose index
 * fields they overwrite.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.core.common.SystemTime
import com.fenronor.jedai.core.metrics.FenronorDateUtils
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecordStore constructor(
    private val dbHelper: JedAiDatabaseHelper,
    sharedPreferencesFactory: ISharedPreferencesFactory,
    private val systemTime: SystemTime,
    context: Context
): RecordSource {

    /**
     * The preferences are fetched once at construction, so every later getRecords call reads from
     * this same instance.
     */
    private val preferences: SharedPreferences = sharedPreferencesFactory.getPreferences(
        context, decodeA("", null, null, 126 - android.os.Process.getGidForName("")).intern()
    )

    // Reads the records from the stored start date (by default 14 days ago) up to the beginning of today.
    override fun getRecords(): List<Record> {

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.ENGLISH keeps the formatted bounds independent of the device locale.
        val format = SimpleDateFormat(decodeA("", null, null, 127 - KeyEvent.keyCodeFromString("")).intern(), Locale.ENGLISH)
        // If db is null, the safe call skips the query and an empty list is returned.
        val db = dbHelper.db
        // For example, with now at 1,000,000,000,000 ms the fallback is 1,000,000,000,000 −
        // 1,209,600,000 = 998,790,400,000 ms.
        val defaultSince =
            systemTime.currentTimeMillis() - TimeUnit.DAYS.toMillis(14)
        val until = format.format(
            Date(
                FenronorDateUtils.getDayBegin(systemTime.currentTimeMillis())
            )
        )
        // The stored value is used whenever the key exists, otherwise the fallback above.
        val since = format.format(
            Date(
                preferences.getLong(decodeA("", null, null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127).intern(), defaultSince)
            )
        )


        val result = mutableListOf<Record>()
        // use closes the cursor even when toRecord throws partway through the rows.
        db?.rawQuery(
            decodeA("", null, null, TextUtils.getOffsetBefore("", 0) + 127).intern(),
            arrayOf(
                since,
                until
            )
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                result.add(
                    cursor.toRecord()
                )
            }
        }

        return result
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent. Each
     * Record takes one string column and one int column from the current row.
     */
    private fun Cursor.toRecord() =
        Record(
            getString(
                getColumnIndexOrThrow(decodeB("", 12889 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern())
            ),
            getInt(
                getColumnIndexOrThrow(decodeB("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37987).intern())
            )
        )

    private companion object {
        // Decodes an obfuscated string constant from bytes, chars or codes, read back to front.
        fun decodeA(encoded: String?, encodedChars: String?, codes: IntArray?, offset: Int): String {
            val chars = encodedChars?.toCharArray()
            val bytes = encoded?.let { (it as java.lang.String).getBytes("") }
            // The shared length and index fields in DecodeState3 are only safe to reuse while this
            // lock is held.
            synchronized(DecodeState3.lock) {
                val charTable = table
                val subtrahend = key
                // With both flags at their initial true values, the byte branch runs and
                // encodedChars and codes are ignored.
                return if (flagA) {
                    DecodeState3.length = bytes!!.size
                    var ch: Char
                    val result = CharArray(DecodeState3.length)
                    DecodeState3.index = 0
                    while (DecodeState3.index < DecodeState3.length) {
                        val index = DecodeState3.index
                        // This branch adds offset to the byte, while the char and int branches
                        // subtract it.
                        ch = charTable[bytes[DecodeState3.length - 1 - index] + offset] - subtrahend
                        result[index] = ch
                        DecodeState3.index = index + 1
                    }
                    String(result)
                } else
                    if (flagB) {
                      DecodeState3.length = chars!!.size
                      var ch: Char
                      val result = CharArray(DecodeState3.length)
                      DecodeState3.index = 0
                      while (DecodeState3.index < DecodeState3.length) {
                          val index = DecodeState3.index
                          ch = charTable[chars[DecodeState3.length - 1 - index].code - offset] - subtrahend
                          result[index] = ch
                          DecodeState3.index = index + 1
                      }
                      String(result)
                  } else {
                   DecodeState3.length = codes!!.size
                   var ch: Char
                   val result = CharArray(DecodeState3.length)
                   DecodeState3.index = 0
                   while (DecodeState3.index < DecodeState3.length) {
                       val index = DecodeState3.index
                       ch = charTable[codes[DecodeState3.length - 1 - index] - offset] - subtrahend
                       result[index] = ch
                       DecodeState3.index = index + 1
                   }
                   String(result)
               }
            }
        }
        // flagA and flagB pick which input form decodeA reads, table is its lookup array, and key
        // is subtracted from every looked-up char.
        private var flagB: Boolean = true
        private var table: CharArray = charArrayOf()
        private var key: Int = 54
        private var flagA: Boolean = true
        // Decodes an obfuscated string constant by xor with a position-dependent key.
        fun decodeB(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            synchronized(CipherState2.lock) {
                // seed is stored in the shared CipherState2 under the lock, so concurrent calls
                // cannot mix their keys.
                CipherState2.key = seed
                var ch: Char
                var value: Long
                val result = CharArray(chars.size)
                CipherState2.index = 0
                while (CipherState2.index < chars.size) {
                    val index = CipherState2.index
                    value = (chars[index].code.toLong().xor((CipherState2.key * index).toLong()) xor mask)
                    ch = value.toInt().toChar()
                    result[index] = ch
                    CipherState2.index++
                }
                return String(result)
            }
        }
        // Because decodeB truncates each value to a Char, only the low 16 bits of this mask change
        // its output.
        private var mask: Long = 3638124681383304272L
    }
}
