/*
 * Describes one office: address, optional description, coordinate list and work-time text.
 */
package ru.taldebex.core.model.offices

data class Office(
    val address: String,
    val description: String?,
    val coordinates: List<Double>,
    val workTime: String,
)
