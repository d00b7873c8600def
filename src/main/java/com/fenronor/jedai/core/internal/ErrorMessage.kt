package com.fenronor.jedai.core.internal

/** An error message checked by AsyncDumper (it is its own ErrorMessageHandle). */
interface ErrorMessage : ErrorMessageHandle
