/*
 * Lists the activity kinds an ActivityModel stores in its type field.
 */
package com.fenronor.jedai.common

enum class ActivityType {
    STATIONARY,
    IN_VEHICLE,
    CYCLING,
    WALKING,
    RUNNING,
    SLEEPING,
    UNDEFINED
}
