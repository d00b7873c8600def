package com.fenronor.jedai.core.internal

/** A context entry, formatted by ContextFormatter as "prefix:key,firstValue,secondValue". */
interface ContextEntry {
    fun prefix(): String
    fun key(): String
    fun firstValue(): Any?
    fun secondValue(): Any?
}
