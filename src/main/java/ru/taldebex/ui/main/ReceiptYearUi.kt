package ru.taldebex.ui.main

import kotlinx.collections.immutable.ImmutableList

/**
 * Прошлые квитанции, сгруппированные по году.
 */
data class ReceiptYearUi(
    val year: Int?,
    val rows: ImmutableList<ReceiptRowUi>,
)
