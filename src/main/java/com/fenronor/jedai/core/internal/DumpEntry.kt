package com.fenronor.jedai.core.internal

/** One entry of a DumpResult. */
interface DumpEntry
