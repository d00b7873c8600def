package com.fenronor.jedai.core.internal

/** The result of a dump, holding entries of type T. */
interface DumpResult<T>
