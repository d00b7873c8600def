package com.fenronor.jedai.core.internal

/** What AsyncDumper.checkBinder hands back for a BinderInterface. */
interface BinderHandle
