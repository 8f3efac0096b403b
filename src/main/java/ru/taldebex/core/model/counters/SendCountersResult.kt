/*
 * Sorts integer ids into skipped, failed and passed lists for one result.
 */
package ru.taldebex.core.model.counters

data class SendCountersResult(
	val skipped: List<Int>,
	val failed: List<Int>,
	val passed: List<Int>,
)
