package com.fenronor.jedai.core.internal

/** A rule that says whether something should be active now (DisplacementPolicy). */
interface ActivationPolicy {

    fun evaluate(): State

    enum class State {
        ACTIVE,
        INACTIVE
    }
}
