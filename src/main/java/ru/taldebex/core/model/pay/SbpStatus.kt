/*
 * Pairs a status string with a flag marking it closed.
 */
package ru.taldebex.core.model.pay

data class SbpStatus (
    val status: String,
    val closed: Boolean
)
