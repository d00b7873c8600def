package com.fenronor.jedai.core.internal

/** An internal SDK event, as an [InternalEventListener] receives it. No caller reads a member of it. */
interface InternalEvent
