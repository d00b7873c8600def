package com.fenronor.jedai.core.internal

/** Reports whether a permission the SDK needs is granted. */
interface PermissionStateProvider {
    fun getPermissionState(): PermissionState

    enum class PermissionState {
        GRANTED,
        DENIED,
    }
}
