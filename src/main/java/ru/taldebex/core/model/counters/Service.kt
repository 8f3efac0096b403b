/*
 * Describes a service by integer oid, with optional name and consumption strings.
 */
package ru.taldebex.core.model.counters

data class Service(
	val consumption: String?,
	val name: String?,
	val oid: Int,
)
