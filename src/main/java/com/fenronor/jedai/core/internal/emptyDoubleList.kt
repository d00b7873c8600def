package com.fenronor.jedai.core.internal

/**
 * The base of the checks built on a source (emptyLongList, newSingularGeneratedExtension, ...), the scheduler and
 * the client settings; each subclass answers setVersion(), and getSize1() hands back the source it was built on.
 */
abstract class emptyDoubleList(
    private val source: Any,
    protected val timerController: TimerController,
    protected val settings: ClientSettings,
) {
    abstract fun setVersion(): Boolean

    fun getSize1(): Any = source
}
