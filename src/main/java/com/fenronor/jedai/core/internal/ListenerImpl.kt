package com.fenronor.jedai.core.internal

/** The [Listener] implementation that [PoiRegistry.bindListener] binds. */
class ListenerImpl : Listener
