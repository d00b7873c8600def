/*
 * Represents being in a vehicle as an ActivityEvent whose fixed activity type 4 is the same type
 * the Trip view in TripContract selects on. It adds the vehicle type, its confidence and the
 * occupant's role. Vehicle types are distinct single bits, but roles are plain sequential numbers.
 */
package com.fenronor.jedai.common.activity

import com.fenronor.jedai.common.poi.Point

class ActivityInVehicleEvent(activityId: Long, timestamp: Long,
                             location: Point?, eventType: Long, confidence: Int,
                             val vehicleType: Int, val vehicleConfidence: Int,
                             val role: Int) :
        ActivityEvent(activityId, timestamp, location, eventType, confidence, 4) {

    companion object {

        /**
         * VEHICLE_UNDEFINED is bit 0 (1 shl 0), so it does not collide with any vehicle bit.
         */
        const val VEHICLE_UNDEFINED = 1

        const val VEHICLE_CAR = 1 shl 1

        const val VEHICLE_BUS = 1 shl 2

        const val VEHICLE_TRAIN = 1 shl 3

        const val VEHICLE_BOAT = 1 shl 4

        const val VEHICLE_AIRPLANE = 1 shl 5

        const val ROLE_UNDEFINED = 0

        const val ROLE_DRIVER = 1

        const val ROLE_PASSENGER = 2

        const val VEHICLE_UNDEFINED_STRING = "undefined"

        const val VEHICLE_CAR_STRING = "car"

        const val VEHICLE_BUS_STRING = "bus"

        const val VEHICLE_TRAIN_STRING = "train"

        const val VEHICLE_BOAT_STRING = "boat"

        const val VEHICLE_AIRPLANE_STRING = "airplane"



        /**
         * Matches by equality, so only a value with exactly one vehicle bit gets a name:
         * VEHICLE_UNDEFINED, 0, and any combined mask such as car or bus (6) all give "undefined".
         */
        fun typeToString(type: Int): String {
            return when (type) {
                VEHICLE_CAR -> VEHICLE_CAR_STRING
                VEHICLE_BUS -> VEHICLE_BUS_STRING
                VEHICLE_TRAIN -> VEHICLE_TRAIN_STRING
                VEHICLE_BOAT -> VEHICLE_BOAT_STRING
                VEHICLE_AIRPLANE -> VEHICLE_AIRPLANE_STRING
                else -> VEHICLE_UNDEFINED_STRING
            }
        }
    }

}
