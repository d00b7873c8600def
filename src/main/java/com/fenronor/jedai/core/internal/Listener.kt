package com.fenronor.jedai.core.internal

/** The listener that [PoiRegistry.bindListener] binds [ListenerImpl] to. No caller calls a member of it. */
interface Listener
