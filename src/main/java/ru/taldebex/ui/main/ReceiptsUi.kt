package ru.taldebex.ui.main

import kotlinx.collections.immutable.ImmutableList

/**
 * Секция квитанций.
 */
data class ReceiptsUi(
    val historyCount: Int,
    /** Свежая квитанция; `null`, если её нет. */
    val latest: ReceiptRowUi?,
    /** Квитанции вне разбивки по годам. */
    val unlisted: ImmutableList<ReceiptRowUi>,
    /** Прошлые квитанции по годам. */
    val past: ImmutableList<ReceiptYearUi>,
) {
    /** Общее число строк во всех годах [past]. */
    val pastCount: Int = past.sumOf { it.rows.size }
}
