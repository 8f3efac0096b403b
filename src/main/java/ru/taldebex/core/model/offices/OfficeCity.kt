/*
 * Groups one city's offices under that city's name.
 */
package ru.taldebex.core.model.offices

data class OfficeCity(
    val city: String,
    val offices: List<Office>,
)
