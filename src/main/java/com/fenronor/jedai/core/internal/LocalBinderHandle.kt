package com.fenronor.jedai.core.internal

/** What AsyncDumper.checkLocal hands back for a LocalBinder. */
interface LocalBinderHandle
