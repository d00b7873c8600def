/*
 * Holds one stat value in whichever nullable field is set, and exposes it as a VariantValue.
 */
package com.fenronor.jedai.common.config

data class JedAiStatModel(
    val type: String,
    val stringValue: String? = null,
    val integerValue: Int? = null,
    val decimalValue: Double? = null,
) {
    val variant: VariantValue
        get() = when {
            stringValue != null -> VariantValue(stringValue = stringValue)
            integerValue != null -> VariantValue(numericValue = integerValue.toDouble())
            decimalValue != null -> VariantValue(numericValue = decimalValue)
            else -> throw IllegalStateException("Invalid model")
        }
}
