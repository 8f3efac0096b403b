/*
 * Groups an account number and address with its counters and services.
 */
package ru.taldebex.core.model.counters

data class CounterList(
	val account: Int,
	val address: String,
	val counters: List<Counter>,
	val services: List<Service>,
)
