package com.fenronor.jedai.core.internal

/** A local binder checked by AsyncDumper (it is its own LocalBinderHandle). */
interface LocalBinder : LocalBinderHandle
