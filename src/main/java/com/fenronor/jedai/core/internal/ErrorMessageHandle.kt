package com.fenronor.jedai.core.internal

/** What AsyncDumper.checkMessage hands back for an ErrorMessage. */
interface ErrorMessageHandle
