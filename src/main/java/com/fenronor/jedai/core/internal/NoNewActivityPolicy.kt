package com.fenronor.jedai.core.internal

/** Says whether no new activity has come up, the condition DisplacementPolicy turns into its state. */
interface NoNewActivityPolicy {
    fun isActive(): Boolean
}
