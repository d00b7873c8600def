package com.fenronor.jedai.core.internal

import android.content.Context
import android.os.Handler
import com.fenronor.jedai.core.common.SystemTime
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A store of [StorageEntry]s whose tasks run on a [TaskQueue] over the given handler ([EventStorage] extends it;
 * TimerControllerFactory builds one with the same six arguments). It keeps what it is built with; it is active
 * once [isActive] is set.
 */
open class Storage(
    protected val timerFactory: TimerFactory,
    protected val handler: Handler,
    protected val places: PlacesProvider,
    protected val systemTime: SystemTime,
    protected val clientSettings: ClientSettings,
    protected val context: Context
) {
    protected val taskQueue = TaskQueue(handler)

    protected val entries: MutableList<StorageEntry> = CopyOnWriteArrayList()

    @Volatile
    protected var isActive = false
}
