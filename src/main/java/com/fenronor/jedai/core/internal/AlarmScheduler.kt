/*
 * Schedules exact wake-up alarms on the elapsed-realtime clock, and declines and logs when the
 * platform withholds exact-alarm access. Two private helpers rebuild strings from encoded text.
 * decodeChars runs a four-slot key and state mix and XORs its output into each character.
 * decodeChars2 XORs each character with a position-scaled key and a fixed seed. Both helpers keep
 * their loop counters in shared objects and hold those objects' locks for the whole pass.
 */
package com.fenronor.jedai.core.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.core.logger.JedAILogger

private val charMask: Long = 0L
private val charKey: Int = 0
private val charSalt: Char = '\u1cae'
private const val charSeed: Long = -3885390921567980323L

/**
 * Schedules an exact alarm that may fire while the device is idle.
 *
 * On Android 12 (API 31) and above the app needs exact-alarm access; when that access is
 * missing, nothing is scheduled and false is returned. On older platforms the request is
 * made directly. The outcome is logged either way. Returns true when the alarm was scheduled.
 */
@Suppress("unused")
internal fun scheduleExact(
  manager: AlarmManager,
  intent: PendingIntent,
  triggerAtMillis: Long,
  logger: JedAILogger?,
  message: String,
): Boolean {
  // The || short-circuits, so canScheduleExactAlarms is only called on API 31 and above.
  val canScheduleExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()
  if (!canScheduleExact) {
    logger?.info { "$message: exact alarms are not allowed, not scheduled" }
    return false
  }
  // Because of ELAPSED_REALTIME_WAKEUP, triggerAtMillis is measured on the elapsedRealtime clock,
  // which is why the log line prints that clock as now.
  manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                    triggerAtMillis,
                                    intent)
  logger?.info { "$message at $triggerAtMillis (now ${SystemClock.elapsedRealtime()})" }
  return true
}

/**
 * keyText and stateText need at least four characters, since slots are indexed modulo 4.
 */
private fun decodeChars(
  stateText: String,
  encoded: String,
  keyText: String,
  stateShift: Int,
  keyMask: Char,
): String {
  var keyChars: CharArray = keyText.toCharArray()
  var stateChars: CharArray = stateText.toCharArray()
  var encodedChars: CharArray = encoded.toCharArray()
  synchronized(ProtocolState.lock) {
    keyChars = keyChars.clone()
    stateChars = stateChars.clone()

    // Seeds the mix before any output is produced: the first key char is XORed with keyMask, and
    // the third state char is shifted by stateShift.
    keyChars[0] = (keyChars[0].toInt() xor keyMask.code).toChar()
    stateChars[2] = (stateChars[2].toInt() + stateShift).toChar()

    val result = CharArray(encodedChars.size)
    ProtocolState.index = 0

    while (ProtocolState.index < encodedChars.size) {
      // At position 5, the key slot is 1, the state read comes from slot 3, and slot 0 of both
      // arrays is rewritten. The state slot written at each step is the one the next step reads.
      val x3 = (ProtocolState.index+2) % 4
      val x4 = (ProtocolState.index+3) % 4
      ProtocolState.lastChar = ((keyChars[ProtocolState.index % 4].toInt()*32718 + stateChars[x3].code)%65535).toChar()
      stateChars[x4] = ((keyChars[x4].toInt()*32718 + stateChars[x3].code)/65535).toChar()
      keyChars[x4] = ProtocolState.lastChar
      // The result index is read before the right side increments it, so each output lands at the
      // position of its source char.
      result[ProtocolState.index] = (encodedChars[ProtocolState.index++].code xor ProtocolState.lastChar.code xor charMask.toInt() xor charKey xor charSalt.code).toChar()
    }
    return (String(result))
  }
}

private fun decodeChars2(encoded: String, key: Int): String {
  val charArray: CharArray = encoded.toCharArray()

  val resultChars = synchronized(CipherState2.lock) {
    CipherState2.key = key
    CharArray(charArray.size).also {
      CipherState2.position = 0
      while (CipherState2.position < charArray.size) {
        // Each char is XORed with key times its position, then with charSeed, so position 0 gets
        // only the seed. Only the low 16 bits survive toChar, so wraparound in the product does
        // not change the result.
        it[CipherState2.position] = (charArray[CipherState2.position].code.toLong() xor (CipherState2.key * CipherState2.position).toLong() xor charSeed).toInt().toChar()
        CipherState2.position++
      }
    }
  }
  return String(resultChars)
}
