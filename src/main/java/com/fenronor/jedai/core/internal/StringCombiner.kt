package com.fenronor.jedai.core.internal

/**
 * Joins two decoded string parts into one (the obfuscator's stand-in for `first + second`).
 */
object StringCombiner {
    @JvmStatic
    fun combine(first: String, second: String): String = first + second
}
