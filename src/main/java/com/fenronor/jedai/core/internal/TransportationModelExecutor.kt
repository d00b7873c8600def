/*
 * Builds, once on first use of the object, a public array of five strings, each made by
 * StringCombiner from a shared decoded template and one decoded suffix. Two decoders produce the
 * pieces: decodeShuffled XORs against a four-char header and a 64-bit key, and decode maps values
 * through a character table. Both read settings that initDecoder must set first, which is why the
 * init block calls it before any decoding. Both keep their loop counters in other objects' shared
 * fields under those objects' locks.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.os.SystemClock
import android.view.ViewConfiguration

object TransportationModelExecutor {
  private var decodeFromChars = false

  /**
   * Multiplied in decodeShuffled by each char's distance past the header.
   */
  private var xorKey = 0L

  private var decodeFromBytes = false

  private var offset = 0

  private var flowCounter = 0

  private lateinit var decodeTable: CharArray

  @JvmField
  val decodedStrings: Array<String>

  /**
   * Property initializers above the init block run before it, so flowCounter is 0 and flowState is
   * 1 when init updates them; moving an initializer below init would overwrite the value init
   * stored.
   */
  private var flowState = 1

  init {
    initDecoder()
    val template = decodeShuffled("", ViewConfiguration.getTapTimeout() shr 16).intern()
    val parts = arrayOfNulls<String>(5)
    val firstPart = StringCombiner.combine(template,
        decodeShuffled("", ViewConfiguration.getMaximumFlingVelocity() shr 16).intern())
    parts[0] = firstPart
    val secondPart = StringCombiner.combine(template,
        decodeShuffled("", android.os.Process.myTid() shr 22).intern())
    parts[1] = secondPart
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // Sign of the zoom timeout, so the shift passed on is 127, 128 or 129.
    val zoomSign = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
    val thirdPart = StringCombiner.combine(template,
        decode("", null, null, 128 - zoomSign).intern())
    parts[2] = thirdPart
    val fourthPart = StringCombiner.combine(template,
        decode("", null, null, Color.rgb(0, 0, 0) + 16777343).intern())
    parts[3] = fourthPart
    val threadTime = SystemClock.currentThreadTimeMillis()
    // The comparison is against -1 rather than 0: any thread time of 0 or more gives 1 and so a
    // shift of 0.
    val threadSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
    val fifthPart = StringCombiner.combine(template,
        decodeShuffled("", 1 - threadSign).intern())
    parts[4] = fifthPart
    // The cast holds because all five slots were filled above.
    decodedStrings = parts as Array<String>
    // With flowCounter 0 the step is 113, which is odd, so init ends normally and flowState
    // becomes 113.
    val step = flowCounter + 113
    flowState = step % 128
    if (step % 2 == 0) {
      try {
        throw NullPointerException()
      } catch (e: Throwable) {
        throw e
      }
    }
  }

  // XORs each char after the four-char header with the header and the key.
  private fun decodeShuffled(encoded: String?, key: Int): String {
    val chars = encoded?.toCharArray()
    return synchronized(CharStreamDecoder.lock) {
      // The first four chars of the prepared array act as the header; they serve as keys and are
      // dropped from the returned string.
      val result = CharStreamDecoder.prepare(xorKey, chars, key)
      CharStreamDecoder.position = 4
      while (CharStreamDecoder.position < result.size) {
        val index = CharStreamDecoder.position - 4
        CharStreamDecoder.index = index
        val current = CharStreamDecoder.position
        // For position 6 the char is XORed with header char 6 % 4 = 2 and with 2 * xorKey, and the
        // Long result keeps only its low 16 bits when turned into a Char.
        result[current] = (result[current].code.toLong() xor result[current % 4].code.toLong()
            xor CharStreamDecoder.index * xorKey).toInt().toChar()
        CharStreamDecoder.position++
      }
      String(result, 4, result.size - 4)
    }
  }

  // Maps each source value, read back to front, through the lookup table.
  private fun decode(encoded: String?, encodedChars: String?, codes: IntArray?, shift: Int): String {
    val chars = encodedChars?.toCharArray()
    val bytes = encoded?.let { (it as java.lang.String).getBytes("") }
    // As in the other decoder, decodeFromBytes takes precedence over decodeFromChars, and the lock
    // guards the shared ProtocolSettings counters.
    return synchronized(ProtocolSettings.lock) {
      val table = decodeTable
      val tableOffset = offset
      if (decodeFromBytes) {
        ProtocolSettings.length = bytes!!.size
        val result = CharArray(ProtocolSettings.length)
        ProtocolSettings.index = 0
        while (ProtocolSettings.index < ProtocolSettings.length) {
          val position = ProtocolSettings.index
          val last = ProtocolSettings.length - 1
          val current = ProtocolSettings.index
          result[position] = table[bytes[last - current] + shift] - tableOffset
          ProtocolSettings.index = current + 1
        }
        return String(result)
      }
      if (decodeFromChars) {
        ProtocolSettings.length = chars!!.size
        val result = CharArray(ProtocolSettings.length)
        ProtocolSettings.index = 0
        while (ProtocolSettings.index < ProtocolSettings.length) {
          val position = ProtocolSettings.index
          val last = ProtocolSettings.length - 1
          val current = ProtocolSettings.index
          result[position] = table[chars[last - current].code - shift] - tableOffset
          ProtocolSettings.index = current + 1
        }
        return String(result)
      }
      ProtocolSettings.length = codes!!.size
      val result = CharArray(ProtocolSettings.length)
      ProtocolSettings.index = 0
      while (ProtocolSettings.index < ProtocolSettings.length) {
        val position = ProtocolSettings.index
        val last = ProtocolSettings.length - 1
        val current = ProtocolSettings.index
        result[position] = table[codes[last - current] - shift] - tableOffset
        ProtocolSettings.index = current + 1
      }
      String(result)
    }
  }

  @JvmStatic
  internal fun initDecoder() {
    // Sets every value that both decoders read; calling it again restores these values.
    xorKey = 2566702202829853282L
    offset = 131
    decodeFromChars = true
    decodeTable = charArrayOf()
    decodeFromBytes = true
  }
}
