/*
 * Maps the activity of a NoNewActivityPolicy onto an ActivationPolicy state, reporting ACTIVE
 * exactly when that filter is active and INACTIVE otherwise.
 */
package com.fenronor.jedai.core.internal

class DisplacementPolicy
constructor(private val manuallyVisitedFilter: NoNewActivityPolicy) : ActivationPolicy {

    companion object {}

    override fun evaluate(): ActivationPolicy.State {
        return if (manuallyVisitedFilter.isActive()) {
            ActivationPolicy.State.ACTIVE
        } else {
            ActivationPolicy.State.INACTIVE
        }
    }

}
