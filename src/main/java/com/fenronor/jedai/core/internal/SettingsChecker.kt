package com.fenronor.jedai.core.internal

/** Tells whether a device setting the SDK needs is switched on. */
interface SettingsChecker {
    fun isEnabled(): Boolean
}
