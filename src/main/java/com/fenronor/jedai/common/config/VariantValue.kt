/*
 * Holds either a number or a string; codingKey gives "n" when numeric is set, otherwise "s".
 */
package com.fenronor.jedai.common.config

data class VariantValue(
    val numericValue: Double? = null,
    val stringValue: String? = null,
) {
    fun codingKey() = when {
        this.numericValue != null -> "n"
        else -> "s"
    }
}
