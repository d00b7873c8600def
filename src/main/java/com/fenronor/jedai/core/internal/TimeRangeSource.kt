package com.fenronor.jedai.core.internal

/** Loads what was recorded between two times (ms). */
interface TimeRangeSource<T> {
    fun load(from: Long, to: Long): T
}
