package ru.taldebex.ui.main

import ru.taldebex.R
import ru.taldebex.core.text.TextResource

/**
 * Показание одного прибора учёта.
 */
data class ServiceReading(
    val oid: Int,
    val kind: ServiceKind,
    val tariff: Tariff,
    /** Дата последней передачи; `null`, если показание не передавалось. */
    val lastTransferDate: String?,
    /** Расход строкой; `null` — данных нет, показываем «-». */
    val consumption: String?,
) {
    /** Расход по формату вида ресурса или просто строка, если формата нет. */
    val consumptionText: TextResource
        get() {
            // A null consumption becomes "-" before formatting, so the template always gets one
            // argument.
            val value = consumption ?: NO_CONSUMPTION
            val template = kind.consumptionFormat
            return if (template != null) {
                TextResource.Res(template, listOf(value))
            } else {
                TextResource.Raw(value)
            }
        }

    /** Текст о передаче показания: с датой или «не передано». */
    val transferText: TextResource
        get() = lastTransferDate
            ?.let { TextResource.Res(R.string.main_reading_transferred, listOf(it)) }
            ?: TextResource.Res(R.string.main_reading_not_transferred)

    private companion object {
        const val NO_CONSUMPTION = "-"
    }
}
