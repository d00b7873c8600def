package com.fenronor.jedai.core.internal

/** Up to four fields of a delimited text value (String.toDelimitedValue in StatModels); the first is required. */
data class DelimitedValue(
    val first: String,
    val second: String?,
    val third: String?,
    val fourth: String?,
)
