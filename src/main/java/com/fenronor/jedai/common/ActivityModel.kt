/*
 * Bundles one activity span's start and end times, locations and time-zone offsets with its
 * activity and vehicle type.
 */
package com.fenronor.jedai.common

data class ActivityModel(
    val startTimestamp: Long,
    val endTimestamp: Long,
    val startLocation: LocationModel,
    val endLocation: LocationModel,
    val type: ActivityType,
    val vehicleType: VehicleType,
    val startTimeZoneOffset: Long,
    val endTimeZoneOffset: Long
)
