package com.fenronor.jedai.core.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.fenronor.jedai.core.app_event.battery_level.sensor.BatteryBroadcastReceiver
import com.fenronor.jedai.core.common.SystemTime

/** The charging state of the last battery broadcast (BatteryManager.EXTRA_STATUS). */
enum class ChargeState { UNKNOWN, CHARGING, DISCHARGING, NOT_CHARGING, FULL }

/** Whether doze (device idle) mode is on, as BatteryModeMonitor last told. */
enum class DozeMode { OFF, ON }

/**
 * The battery and doze app events: while started, each battery broadcast (BatteryBroadcastReceiver) and each
 * doze-mode change (BatteryModeMonitor) is recorded as a battery state event (time, charging state, doze mode,
 * level in percent) handed to the app-event listener (postApplicationEvent).
 */
class BatteryStateRecorder(
    private val context: Context,
    private val systemTime: SystemTime,
    private val modeSource: BatteryModeSource,
    private val listener: getFvalue
) : BatteryIntentHandler, BatteryModeListener {
    private val receiver = BatteryBroadcastReceiver(this)
    private var chargeState = ChargeState.UNKNOWN
    private var dozeMode = DozeMode.OFF
    private var level = -1

    fun start() {
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        modeSource.addListener(this)
    }

    fun stop() {
        modeSource.removeListener(this)
        context.unregisterReceiver(receiver)
    }

    override fun handleIntent(intent: Intent) {
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 /
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        chargeState = when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> ChargeState.CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> ChargeState.DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> ChargeState.NOT_CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> ChargeState.FULL
            else -> ChargeState.UNKNOWN
        }
        record(systemTime.currentTimeMillis())
    }

    override fun onModeChanged(event: BatteryModeEvent) {
        val changed = event as BatteryModeEvent.Changed
        dozeMode = if (changed.mode is BatteryMode.Active) DozeMode.ON else DozeMode.OFF
        record(changed.timestamp)
    }

    private fun record(timestamp: Long) {
        listener.onEvent(executeInternal.clearVersion(timestamp, chargeState, dozeMode, level))
    }
}
