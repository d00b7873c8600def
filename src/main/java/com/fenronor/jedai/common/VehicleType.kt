/*
 * Lists the vehicle kinds an ActivityModel can carry in vehicleType.
 */
package com.fenronor.jedai.common

enum class VehicleType {
    UNDEFINED,
    CAR,
    BUS,
    TRAIN,
    BOAT,
    AIRPLANE
}
