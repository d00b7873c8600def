package com.fenronor.jedai.common.mapper

import androidx.annotation.Keep

@Keep
internal interface Mapper<E, T> {
    fun mapFrom(input: E): T
}
