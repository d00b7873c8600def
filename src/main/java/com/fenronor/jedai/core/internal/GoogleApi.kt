package com.fenronor.jedai.core.internal

/** Something EtagComparator orders by its three sort keys, most significant first. */
interface GoogleApi {
    fun primaryKey(): Long

    fun secondaryKey(): Long

    fun tertiaryKey(): Long
}
