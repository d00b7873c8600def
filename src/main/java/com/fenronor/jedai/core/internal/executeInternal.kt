package com.fenronor.jedai.core.internal

/** An event handed to a getFvalue listener. */
abstract class executeInternal {

    /** The event postApplicationEvent logs: its time, the two named states and the level in percent. */
    class clearVersion(
        val timestamp: Long,
        val size1: Enum<*>,
        val version: Enum<*>,
        val level: Int,
    ) : executeInternal()
}
