package com.fenronor.jedai.core.internal

import android.os.Handler

/**
 * The queue a [Storage] runs its tasks on: each enqueued task runs in turn on the storage's handler thread.
 * The flag its one caller ([EventStorage.fireEntry]) passes is `false`; nothing gives it a meaning, so it does
 * not change how the task runs.
 */
class TaskQueue(private val handler: Handler) {
    fun enqueue(task: () -> Unit, flag: Boolean) {
        handler.post { task() }
    }
}
