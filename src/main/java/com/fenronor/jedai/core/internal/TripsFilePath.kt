package com.fenronor.jedai.core.internal

/**
 * The state [JedAI] tracks: stored or pending since a time (milliseconds).
 */
sealed class TripsFilePath(val time: Long) {
    class Stored(time: Long) : TripsFilePath(time)

    class Pending(time: Long) : TripsFilePath(time)
}
