/*
 * Receives system broadcasts and hands battery-change intents to the injected
 * BatteryIntentHandler, dropping null intents and every other action. The companion holds a
 * character table and key read by a private decode helper, and a slot value that onReceive
 * recomputes from counter before and after dispatch.
 */
package com.fenronor.jedai.core.app_event.battery_level.sensor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenronor.jedai.core.internal.BatteryIntentHandler
import com.fenronor.jedai.core.internal.DecodeState

class BatteryBroadcastReceiver(private val mEventValidator: BatteryIntentHandler) :
    BroadcastReceiver() {

    companion object {
        private var counter = 0

        private var slot: Int = 1

        private var key: Long = 694054940497162621L

        private var chars = CharArray(0)
    }

    // Decodes a string from the character table, XOR-ing each entry with its position times the key and the given char.
    private fun decode(start: Int, firstArg: Char, length: Int): String {
        synchronized(DecodeState.lock) {
            val result = CharArray(length)

            DecodeState.index = 0
            while (DecodeState.index < result.size) {
                // The key term is the low 32 bits of index times key, so at index 0 it vanishes
                // and result[0] is just chars[start] XOR firstArg.
                result[DecodeState.index] =
                    (((chars[start + DecodeState.index].code.toLong() xor (DecodeState.index * key)).toInt() xor firstArg.code).toChar())
                DecodeState.index++
            }

            return String(result)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        slot = (counter + 115) % 128

        intent ?: return

        val action = intent.action
        if (action == "android.intent.action.BATTERY_CHANGED") {
            mEventValidator.handleIntent(intent)
        }
        slot = (counter + 117) % 128
    }
}
