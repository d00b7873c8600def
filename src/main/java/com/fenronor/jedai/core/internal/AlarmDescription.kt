/*
 * Builds a text description of a named alarm and its trigger time each time it is invoked as a
 * function, and appends the current elapsed-realtime clock reading so both times can be compared.
 * The connecting text comes from decodeBytes. decodeBytes rebuilds characters from a private table
 * in several passes, all under a shared lock.
 */
package com.fenronor.jedai.core.internal

import android.os.SystemClock

internal class AlarmDescription(
  private val name: String,
  private val time: Long) : () -> Any?
{
  /**
   * The text is built fresh on each call, so the appended clock reading reflects the moment of
   * invocation rather than construction.
   */
  override fun invoke(): Any?
  {
    return describe()
  }

  private fun describe(): String
  {
    return "$name${decodeBytes(intArrayOf(), "", false)}$time${decodeBytes(intArrayOf(), "", true)}${SystemClock.elapsedRealtime()})"
  }

  private companion object
  {
    private val descriptionTable = charArrayOf()

    @Suppress("SameParameterValue")
    private fun decodeBytes(params: IntArray, s: String, reverse: Boolean): String {
      val byteArray: ByteArray = s.toByteArray(charset(""))
      // The loop counter lives in the shared DecodeState2 object, so the lock keeps concurrent
      // decodes from overwriting each other's index.
      synchronized(DecodeState2.lock) {
        val offset = params[0]
        val length = params[1]
        val salt = params[2]
        val rotateAmount = params[3]
        var charArray = descriptionTable.copyOfRange(offset, offset+length)
        run {
          val resultArray = CharArray(length)
          var prevValue = 0
          DecodeState2.index = 0
          while (DecodeState2.index < length) {
            // Each output is twice the table char, plus the flag, minus the previous output. For
            // table chars 3 and 5 with flags 0 and 1, this gives 6, then 10+1-6=5.
            resultArray[DecodeState2.index] = if (byteArray[DecodeState2.index].toInt() == 1) {
              ((charArray[DecodeState2.index].code shl 1) + 1 - prevValue).toChar()
            } else {
              ((charArray[DecodeState2.index].code shl 1) - prevValue).toChar()
            }
            prevValue = resultArray[DecodeState2.index].code
            DecodeState2.index++
          }
          charArray = resultArray
        }
        if (rotateAmount > 0) {
          val tempArray = CharArray(length)
          System.arraycopy(charArray, 0, tempArray, 0, length)
          // Rotates left by rotateAmount. With length 5 and amount 2, the split point is 3, so
          // abcde becomes cdeab.
          val splitPoint = length - rotateAmount
          System.arraycopy(tempArray, 0, charArray, splitPoint, rotateAmount)
          System.arraycopy(tempArray, rotateAmount, charArray, 0, splitPoint)
        }
        if (reverse) {
          val resultArray = CharArray(length)
          DecodeState2.index = 0
          while (DecodeState2.index < length) {
            resultArray[DecodeState2.index] = charArray[length - DecodeState2.index - 1]
            DecodeState2.index++
          }
          charArray = resultArray
        }
        // The shift is only applied when salt is positive, and it subtracts the same value from
        // every character.
        if (salt > 0) {
          DecodeState2.index = 0
          while (DecodeState2.index < length) {
            charArray[DecodeState2.index] = (charArray[DecodeState2.index].code - params[2]).toChar()
            DecodeState2.index++
          }
        }
        return String(charArray)
      }
    }
  }
}
