/*
 * Extends Storage with fireEntry, which posts a task to taskQueue instead of firing at once. The
 * task does nothing unless the storage is still active when it runs; otherwise it calls fire on
 * the first entry whose id matches. The companion counters step mod 128 on entry, inside the task
 * and on exit.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import android.os.Handler
import com.fenronor.jedai.core.common.SystemTime

internal class EventStorage(
    eventHandlerFactory: TimerFactory,
    handler: Handler,
    places: PlacesProvider,
    systemTime: SystemTime,
    clientSettingsBuilder: ClientSettings,
    context: Context
) : Storage(eventHandlerFactory, handler, places, systemTime, clientSettingsBuilder, context) {

    /** Queues firing of the stored entry whose id matches [id]. */
    fun fireEntry(id: Long) {
        val entryStep = guardSeed + 9
        guardState = entryStep % 128
        taskQueue.enqueue({
            val runStep = guardSeed + 99
            guardState = runStep % 128
            if (!isActive) {
                return@enqueue
            }
            for (entry in entries) {
                if (entry.id == id) {
                    val matchStep = guardState + 93
                    guardSeed = matchStep % 128
                    entry.fire()
                    // Stops scanning when guardState + 93 is odd; an even step throws only after
                    // the matching entry has already fired.
                    if (matchStep % 2 != 0) {
                        break
                    }
                    throw NullPointerException()
                }
            }
        }, false)
        val exitStep = guardSeed + 95
        guardState = exitStep % 128
    }

    companion object {
        // Shared counters consulted by the branch guards.
        private var guardState = 0
        private var guardSeed = 1
    }
}
