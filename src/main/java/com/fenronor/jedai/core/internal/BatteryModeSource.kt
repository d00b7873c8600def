package com.fenronor.jedai.core.internal

/** Source of doze-mode changes (BatteryModeMonitor). */
interface BatteryModeSource {
  fun addListener(listener: BatteryModeListener)

  fun removeListener(listener: BatteryModeListener)
}

/** Hears each doze-mode change as a timestamped event. */
interface BatteryModeListener {
  fun onModeChanged(event: BatteryModeEvent)
}

/** Told by BatteryModeStateReceiver whether doze (device idle) mode is now on. */
interface BatteryModeCallback {
  fun onBatteryModeChanged(isActive: Boolean)
}

sealed class BatteryMode {
  /** Doze mode is on. */
  class Active : BatteryMode() {
    override fun toString(): String = "Active"
  }

  /** Doze mode is off. */
  class Inactive : BatteryMode() {
    override fun toString(): String = "Inactive"
  }
}

sealed class BatteryModeEvent {
  data class Changed(val timestamp: Long, val mode: BatteryMode) : BatteryModeEvent()
}
