/*
 * Holds one recorded location fix as an android Location built from raw fields, together with an
 * id, an optional tag, a mutable count and a mutable distance. The primary constructor is private.
 * Callers use the public twenty-argument constructor, which passes through a private overload with
 * a marker byte to reach the primary one. Of the arguments passed in, only the id, tag, count and
 * the location fields are kept.
 */
package com.fenronor.jedai.core.internal

import android.location.Location

class LocationSnapshot private constructor(
    val id: Long,
    time: Long,
    latitude: Double,
    longitude: Double,
    accuracy: Float,
    altitude: Double,
    speed: Float,
    bearing: Float,
    provider: String,
    val tag: String?,
    var count: Int,
    initialDistance: Float
) {
    /**
     * Starts at 0f whatever the constructor arguments are.
     */
    var distance: Float = 0f
    /**
     * Backs the time and accuracy getters. Those getters read this object directly, so any later
     * change to it shows up in them.
     */
    val location: Location = Location(provider)

    /** Time in milliseconds */
    val time: Long
        get() = location.time

    val accuracy: Float
        get() = location.accuracy

    /**
     * Runs after the field initializers above, so location already exists when these setters are
     * called.
     */
    init {
        location.setLatitude(latitude)
        location.setLongitude(longitude)
        location.setAltitude(altitude)
        location.setAccuracy(accuracy)
        location.setSpeed(speed)
        location.setBearing(bearing)
        location.setTime(time)
    }

    /**
     * Private overload whose trailing Byte only gives it a signature distinct from the public one.
     * It passes 0f as initialDistance.
     */
    private constructor(id: Long, time: Long, elapsedTime: Long, elapsedRealtimeNanos: Long,
                latitude: Double, longitude: Double, accuracy: Float, altitude: Double,
                speed: Float, bearing: Float, provider: String,
                tag: String?, logTimes: String?, displacement: Double, count: Int,
                enterTime: String?, exitTime: String?, exitTimeElapsed: String?, probability: String?, possibility: String?,
                marker: Byte) :
        this(id, time, latitude, longitude, accuracy, altitude, speed, bearing, provider, tag, count, 0f)

    /**
     * Public entry point. It forwards to the private overload with a zero marker byte.
     */
    constructor(id: Long, time: Long, elapsedTime: Long, elapsedRealtimeNanos: Long,
                latitude: Double, longitude: Double, accuracy: Float, altitude: Double,
                speed: Float, bearing: Float, provider: String,
                tag: String?, logTimes: String?, displacement: Double, count: Int,
                enterTime: String?, exitTime: String?, exitTimeElapsed: String?, probability: String?, possibility: String?) :
        this(id, time, elapsedTime, elapsedRealtimeNanos, latitude, longitude, accuracy, altitude, speed, bearing,
            provider, tag, logTimes, displacement, count, enterTime, exitTime, exitTimeElapsed, probability, possibility,
            0.toByte())

}
