/*
 * Reports capability by passing the held context to DeviceProperties.isSupported; engine, timer
 * and settings go unchanged to CapabilityCheck.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.core.common.DeviceProperties

class DeviceCapabilityChecker(engine : Engine, timerController : TimerController, builder : ClientSettings, private val context : Context, private val deviceProperties : DeviceProperties) : CapabilityCheck(engine, timerController, builder) {


    override fun isCapable(): Boolean {
        return deviceProperties.isSupported(context)
    }
}
