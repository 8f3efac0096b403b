/*
 * Maps free-form unit text onto a fixed set of units, each carrying a decimals count.
 */
package ru.taldebex.core.model.counters

import java.util.Locale

enum class CounterUnit(
	val decimals: Int
) {
	Gcal(4),
	MWt(3),
	KWh(3),
	CubicMeters(0),
	Unknown(0);

	companion object {
		private val KWH_SEPARATORS = Regex("[\\s.*·⋅]")

		/**
		 * Trims, lowercases and strips whitespace, dots, asterisks and middle dots first, so
		 * "кВт·ч" becomes "квтч" and maps to KWh; null or unmatched text gives Unknown.
		 */
		fun from(unit: String?): CounterUnit {
			val normalized = unit
				?.trim()
				?.lowercase(Locale.ROOT)
				.orEmpty()
				.replace(KWH_SEPARATORS, "")
			return when (normalized) {
				"квтч" -> KWh
				"мвт" -> MWt
				"гкал" -> Gcal
				"м3", "м³" -> CubicMeters
				else -> Unknown
			}
		}
	}
}
