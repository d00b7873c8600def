/*
 * Lists the capability values this package defines for step, motion and location features.
 */
package com.fenronor.jedai.common

enum class JedAICapability {
    STEPS,
    FULL_MOTION,
    FULL_LOCATIONS,
    FULL_LOCATIONS_AND_MOTION,
    WHILE_IN_USE_ONLY_LOCATIONS
}
