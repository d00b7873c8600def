package com.fenronor.jedai.core.internal

/** Geographic arithmetic for the POI lookups. */
object MathUtils {
    /** Mean length of one degree of latitude, in meters. */
    private const val METERS_PER_DEGREE = 111_320.0

    /** A distance in meters as degrees of latitude (ServiceDescriptor widens its search box by it). */
    @JvmStatic
    fun metersToDegrees(meters: Double): Double = meters / METERS_PER_DEGREE
}
