/*
 * Builds one row per service, ordered by descending oid, with a tariff read from the service name,
 * a date from the matching counter and a formatted consumption. Dates are strictly parsed and
 * written back in the same pattern.
 */
package ru.taldebex.ui.main

import ru.taldebex.core.common.Mapper
import ru.taldebex.core.model.counters.CounterList
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Convert [CounterList] from API into [ServiceReading] row models.
 * For each service we pick its [ru.taldebex.core.model.counters.Counter]
 * and take the date of its current or, failing that, previous reading.
 */
class ServiceReadingMapper : Mapper<CounterList, List<ServiceReading>> {
    override fun map(data: CounterList): List<ServiceReading> {
        // A fresh instance per call keeps the non-thread-safe SimpleDateFormat unshared;
        // non-lenient parsing rejects out-of-range fields such as day 32 instead of rolling them
        // over.
        val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US).apply { isLenient = false }
        return data.services
            .sortedByDescending { it.oid }
            .map { service ->
                val kind = ServiceKind.fromOid(service.oid)
                // Lowercasing with the Russian locale lets the substring checks ignore case; a
                // null name becomes empty and gets Tariff.None.
                val name = service.name?.lowercase(RU).orEmpty()
                val tariff = when {
                    // Day is tested first, so a name containing both words is Day.
                    name.contains(DAY) -> Tariff.Day
                    name.contains(NIGHT) -> Tariff.Night
                    else -> Tariff.None
                }

                // A counter matching both oid and name wins; otherwise the first one with the same
                // oid is used, and none leaves the date null.
                val counter = data.counters.firstOrNull { counterService ->
                    counterService.service.oid == service.oid && counterService.service.name == service.name
                } ?: data.counters.firstOrNull { counterService ->
                    counterService.service.oid == service.oid
                }

                // Prefer the current reading's date, fall back to the previous one.
                val lastTransferDate = counter?.current?.date
                    ?.let { dateFormat.parseOrNull(it) }
                    ?: counter?.previous?.date?.let { dateFormat.parseOrNull(it) }

                // Commas become dots before parsing; NaN, "Infinity" and overflowing input such as
                // "1e400" are dropped by the magnitude check.
                val consumption = service.consumption?.replace(',', '.')
                    ?.toDoubleOrNull()
                    ?.takeIf { abs(it) <= Double.MAX_VALUE }
                    ?.let {
                        // Optional digits drop trailing zeros: with 0 decimals the pattern is "0",
                        // so 12.5 rounds half-even to "12".
                        val pattern = if (kind.consumptionDecimals > 0) {
                            "0." + "#".repeat(kind.consumptionDecimals)
                        } else {
                            "0"
                        }
                        // The comma is the only separator this output uses, since the pattern has
                        // no grouping.
                        val symbols = DecimalFormatSymbols(Locale.US).apply { decimalSeparator = ',' }
                        DecimalFormat(pattern, symbols).format(it)
                    }

                ServiceReading(
                    oid = service.oid,
                    kind = kind,
                    tariff = tariff,
                    lastTransferDate = lastTransferDate?.let { dateFormat.format(it) },
                    consumption = consumption
                )
            }
    }

    private fun SimpleDateFormat.parseOrNull(input: String?): Date? {
        if (input == null) return null
        val pos = java.text.ParsePosition(0)
        val parsed = parse(input, pos)
        // A parse that stops before the end, as with trailing characters, counts as a failure.
        return if (parsed == null || pos.index != input.length) null else parsed
    }

    private companion object {
        const val DATE_PATTERN = "dd.MM.yyyy"
        const val DAY = "день"
        const val NIGHT = "ночь"
        val RU: Locale = Locale.forLanguageTag("ru")
    }
}
