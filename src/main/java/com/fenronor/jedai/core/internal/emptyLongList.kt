package com.fenronor.jedai.core.internal

/** The source an emptyFloatList is built on; its answer to clearVersion() is the list's setVersion(). */
interface emptyLongList {
    fun clearVersion(): Boolean
}
