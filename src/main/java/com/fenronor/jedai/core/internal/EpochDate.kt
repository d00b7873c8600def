package com.fenronor.jedai.core.internal

/** A point in time, in milliseconds since the epoch (DateRange's bounds). */
data class EpochDate(val millis: Long) {
    companion object {
        @JvmStatic
        fun of(millis: Long): EpochDate = EpochDate(millis)
    }
}
