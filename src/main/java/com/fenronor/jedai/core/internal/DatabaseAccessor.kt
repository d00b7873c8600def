/*
 * Holds a class logger and a database handle taken lazily from the helper. The helper's db is read
 * on first use of db, not at construction.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.core.logger.JedAILogger

class DatabaseAccessor(
  helper: JedAiDatabaseHelper
) {

  companion object {
    private const val KEY = -3527482072066442892L

    private val table = CharArray(0)

    // Decodes a string from the table by XOR with a position-dependent key and a mask.
    private fun decode(offset: Int, mask: Char, length: Int): String {
      synchronized(CipherState.lock) {
        val cs = CharArray(length)
        for (i in 0 until length) {
          // Each char is table[offset+i] XORed with KEY*i (a Long product that wraps on overflow)
          // and the mask, then cut down to a char.
          cs[i] = (table[(offset+i)].toLong() xor KEY * i xor mask.toLong()).toInt().toChar()
        }
        return String(cs)
      }
    }
  }

  private val LOGGER = JedAILogger.getLogger(DatabaseAccessor::class.java)

  private val db by lazy { helper.db }
}
