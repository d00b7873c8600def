/*
 * Builds a ClientComponent from the context, settings and device properties. The other two methods
 * return that same component as a ServiceLifecycle and as a ForegroundServiceController, so one
 * object fills all three roles and must be created first.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.core.common.DeviceProperties

internal class ServiceComponentFactory {

    // Parity counters: counterA stays odd and counterB even, so the failing branch never runs.
    private var counterA = 1

    private var counterB = 0

    /**
     * Creates a new component on every call; nothing is cached.
     */
    fun createClientComponent(
        appContext: Context,
        settings: ClientSettings,
        deviceProperties: DeviceProperties
    ): ClientComponent {
        val clientComponent = ClientComponent(
            appContext,
            settings,
            deviceProperties
        )
        counterB = (counterA + 117) % 128
        val i = counterB % 2
        return clientComponent
    }

    /**
     * With counterA at 1, counterB becomes 8 and counterA becomes 127, which is odd, so the
     * component is returned at once.
     */
    fun createServiceLifecycle(clientComponent: ClientComponent): ServiceLifecycle {
        counterB = (counterA + 7) % 128
        val i = counterB % 2
        counterA = (counterB + 119) % 128
        if (counterA % 2 != 0) {
            return clientComponent
        }
        val a = 49 / 0
        return clientComponent
    }

    /**
     * No new object is made; the argument itself is returned as the controller.
     */
    fun createForegroundController(
        clientComponent: ClientComponent
    ): ForegroundServiceController {
        counterA = (counterB + 83) % 128
        counterB = (counterA + 95) % 128
        val i = counterB % 2
        return clientComponent
    }
}
