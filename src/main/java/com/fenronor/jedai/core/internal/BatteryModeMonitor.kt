/*
 * Tracks device idle-mode and screen on/off broadcasts and passes them to registered listeners as
 * timestamped mode events. Listeners live in a set. The broadcast receiver is registered with the
 * context when the set goes from empty to one entry, and unregistered when the set becomes empty
 * again. The receiver reports back through onBatteryModeChanged. That method stamps each event
 * with the injected clock and turns the boolean into an Active or Inactive mode.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.fenronor.jedai.core.app_event.doze_mode.sensor.BatteryModeStateReceiver
import com.fenronor.jedai.core.common.SystemTime

import java.util.HashSet

class BatteryModeMonitor(
  private val context: Context,
  private val systemTime: SystemTime
) : BatteryModeSource, BatteryModeCallback {

  /**
   * A set, so the same listener added twice keeps a single entry; its size decides when the
   * receiver is registered and unregistered.
   */
  private val listeners: MutableSet<BatteryModeListener> = HashSet()

  /**
   * The receiver is given this monitor as its callback, so the broadcasts it receives come back in
   * through onBatteryModeChanged.
   */
  private val receiver = BatteryModeStateReceiver(this)

  companion object {

    private const val SIZE = 6

    private val table = CharArray(0)

    // Decodes an encoded string using the substitution table, then a fixed XOR mask.
    private fun decode(encoded: String, length: Int, offset: Byte): String {
      val input = encoded.toCharArray()
      synchronized(CipherTables.lock) {
        val output = CharArray(length)
        var k = length
        // For an odd length, the last char is decoded alone by subtracting offset, which leaves an
        // even count k for the pair loop.
        if (length % 2 != 0) {
          output[length-1] = ((input[length-1].toInt()) - offset).toChar()
          k = length-1
        }
        if (k > 1) {
          var j = 0
          while (j < k) {
            val da = input[j].toInt()
            val db = input[j + 1].toInt()
            if (da == db) {
              output[j] = (da - offset).toChar()
              output[j + 1] = (db - offset).toChar()
            } else {
              // Each code is split into a row (code / SIZE) and a column (code % SIZE) of a
              // SIZE-by-SIZE grid; a shared column moves both rows back one with wraparound, a
              // shared row moves both columns back, otherwise the columns are swapped.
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
        // The mask is applied to every output char, including those produced only by the offset
        // subtraction.
        for (m in 0 until length) {
          output[m] = ((output[m].toInt()) xor 0x359a).toChar()
        }
        return String(output)
      }
    }
  }

  override fun addListener(listener: BatteryModeListener) {
    this.listeners.add(listener)

    val intentFilter = IntentFilter().apply {
      addAction(
          "android.os.action.DEVICE_IDLE_MODE_CHANGED"
      )
      addAction(
          "android.intent.action.SCREEN_ON"
      )
      addAction(
          "android.intent.action.SCREEN_OFF"
      )
    }

    // The filter is built on every add, but only the add that brings the set to one entry
    // registers the receiver.
    if (this.listeners.size == 1) context.registerReceiver(receiver, intentFilter)
  }

  override fun removeListener(listener: BatteryModeListener) {
    // Unregisters only when the listener was present and removing it emptied the set, so removing
    // an unknown listener leaves the registration unchanged.
    if (this.listeners.remove(listener) && this.listeners.isEmpty()) context.unregisterReceiver(receiver)
  }

  override fun onBatteryModeChanged(isActive: Boolean) {
    for (listener in listeners) {
      // A new event and a fresh timestamp are produced for each listener, so two listeners can get
      // different times for the same change.
      listener.onModeChanged(
          BatteryModeEvent.Changed(
              systemTime.currentTimeMillis(),
              stateFor(isActive)
          )
      )
    }
  }

  private fun stateFor(
    isActive: Boolean
  ): BatteryMode = if (isActive) BatteryMode.Active() else BatteryMode.Inactive()
}
