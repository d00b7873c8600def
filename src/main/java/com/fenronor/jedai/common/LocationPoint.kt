package com.fenronor.jedai.common

data class LocationPoint(
    val latitude: Double,
    val longitude: Double
)
