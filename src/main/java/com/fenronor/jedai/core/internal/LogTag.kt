package com.fenronor.jedai.core.internal

/**
 * The Android log tag that [LogcatHandler] writes the SDK's records under. Written from its caller
 * (`LogTag.current()` in LogcatHandler.publish); the SDK names itself "JedAI" (ThreadHelper.THREAD_NAME).
 */
object LogTag {
    private const val TAG = "JedAI"

    @JvmStatic
    fun current(): String = TAG
}
