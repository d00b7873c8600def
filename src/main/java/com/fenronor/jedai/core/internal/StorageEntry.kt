package com.fenronor.jedai.core.internal

/** One entry a [Storage] keeps: its id, and the firing [EventStorage.fireEntry] triggers. */
interface StorageEntry {
    val id: Long

    fun fire()
}
