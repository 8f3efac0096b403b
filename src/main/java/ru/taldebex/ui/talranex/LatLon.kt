package ru.taldebex.ui.talranex

/** Координаты точки/офиса. */
data class LatLon(
    val latitude: Double,
    val longitude: Double,
)
