/*
 * A point of interest keyed by poiId; every text field has a default.
 */
package com.fenronor.jedai.common

data class PoiModel(
    val poiId: Int,
    val name: String = "",
    val type: String = "",
    val category: String = "",
    val brandId: String = "",
    val brandName: String = ""
)
