package com.fenronor.jedai.core.internal

/** Is told of each executeInternal event (postApplicationEvent logs them). */
interface getFvalue {
    fun onEvent(event: executeInternal)
}
