/*
 * Models one meter with its current and previous readings, unit, serial and service, and derives
 * its verification status from a date string.
 */
package ru.taldebex.core.model.counters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Counter(
	val current: CounterValue?,
	val location: String?,
	val model: String?,
	val nextVerification: String?,
	val oid: Int,
	val unit: String? = "",
	val previous: CounterValue?,
	val serial: String?,
	val service: Service
) {
	/**
	 * Parses with the pattern dd.MM.yyyy in the default locale; returns null for null, empty or
	 * unparseable text.
	 */
	fun getNextVerificationDate(): Date? {
		if (nextVerification.isNullOrEmpty()) return null
		return try {
			val format = SimpleDateFormat(VERIFICATION_DATE_FORMAT, Locale.getDefault())
			format.parse(nextVerification)
		} catch (e: Exception) {
			null
		}
	}

	/**
	 * True when the parsed date is later than now, and also when no date parses; for example
	 * "01.01.2000" gives false.
	 */
	val isVerified: Boolean
		get() = getNextVerificationDate()?.after(Date()) ?: true

	private companion object {
		@Deprecated("Deprecated")
		const val VERIFICATION_DATE_FORMAT = "dd.MM.yyyy"
	}
}
