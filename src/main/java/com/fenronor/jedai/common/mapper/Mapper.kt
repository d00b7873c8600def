/*
 * Converts one input of type E into a result T; @Keep keeps it through code shrinking.
 */
package com.fenronor.jedai.common.mapper

import androidx.annotation.Keep

@Keep
interface Mapper<E, T> {
    fun mapFrom(input: E): T
}
