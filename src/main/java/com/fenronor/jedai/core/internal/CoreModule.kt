/*
 * Supplies core dependencies through plain provider methods. Most of them return the instance they
 * receive, typed as its interface. provideSettings instead builds a ClientSettings around a
 * Handler bound to the context's main looper. The companion holds a private string decode routine
 * built on a 5-by-5 grid lookup followed by an XOR mask.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import android.os.Handler
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.common.stats.MetricsType
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl

// Core module: the database helper binding (DecimalStatsFactory) and the client settings (SettingsFactory).
internal class CoreModule {

  /**
   * The same instance comes back unchanged, only widened to the interface type.
   */
  fun provideDatabaseHelper(helper: JedAiDatabaseHelperImpl): JedAiDatabaseHelper = helper

  /**
   * Each call creates a new Handler and a new ClientSettings; the Handler posts work to the main
   * thread.
   */
  fun provideSettings(context: Context): ClientSettings = ClientSettings(Handler(context.mainLooper))

  companion object {

    private const val SIZE = 5

    private val table = CharArray(0)

    // Decodes an encoded string using the substitution table, then a fixed XOR mask.
    private fun decode(encoded: String, length: Int, offset: Byte): String {
      val input = encoded.toCharArray()
      synchronized(CipherTables.lock) {
        val output = CharArray(length)
        var k = length
        // An odd length leaves one trailing char, which is only shifted back by offset, so the
        // pair loop covers the even count k.
        if (length % 2 != 0) {
          output[length-1] = ((input[length-1].toInt()) - offset).toChar()
          k = length-1
        }
        if (k > 1) {
          var j = 0
          while (j < k) {
            val da = input[j].toInt()
            val db = input[j + 1].toInt()
            // Identical pairs skip the grid and are shifted back by offset.
            if (da == db) {
              output[j] = (da - offset).toChar()
              output[j + 1] = (db - offset).toChar()
            } else {
              // With SIZE 5, a code splits into a row (code / 5) and a column (code % 5), and both
              // are wrapped back one step when the pair shares a column or row.
              var ia = da / SIZE
              var la = da % SIZE
              var ib = db / SIZE
              var lb = db % SIZE
              if (la == lb) {
                ia = (ia + SIZE - 1) % SIZE
                ib = (ib + SIZE - 1) % SIZE
                output[j] = table[ia * SIZE + lb]
                output[j + 1] = table[ib * SIZE + lb]
              } else if (ia == ib) {
                la = (la + SIZE - 1) % SIZE
                lb = (lb + SIZE - 1) % SIZE
                output[j] = table[ia * SIZE + la]
                output[j + 1] = table[ib * SIZE + lb]
              } else {
                output[j] = table[ia * SIZE + lb]
                output[j + 1] = table[ib * SIZE + la]
              }
            }
            j += 2
          }
        }
        // The XOR mask runs over all length chars after the pair step.
        for (m in 0 until length) {
          output[m] = ((output[m].toInt()) xor 0x359a).toChar()
        }
        return String(output)
      }
    }
  }

  // DevicePropertiesFactory: the device properties binding
  fun provideDeviceProperties(properties: DefaultDeviceProperties): com.fenronor.jedai.core.common.DeviceProperties = properties
  /**
   * Exposes MetricsTypeMapper as the mapper from MetricsType to Stats.Type.
   */
  fun provideStatsMapper(mapper: MetricsTypeMapper): Mapper<MetricsType, Stats.Type> = mapper
  fun provideJedAiApiInternal(impl: JedAiApiInternalImpl): com.fenronor.jedai.core.api.JedAIApiInternal = impl
}
