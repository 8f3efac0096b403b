/*
 * Pairs a reading's date and value, both kept as raw strings.
 */
package ru.taldebex.core.model.counters

data class CounterValue(
	val date: String,
	val value: String
)
