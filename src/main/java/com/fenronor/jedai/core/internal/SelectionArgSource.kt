package com.fenronor.jedai.core.internal

/** The one holder of the selection argument CancellationTokenSource.clear deletes by. */
class SelectionArgSource private constructor() {
    @Volatile
    var value: String = ""

    fun currentValue(): String = value

    companion object {
        @JvmStatic
        val instance = SelectionArgSource()
    }
}
