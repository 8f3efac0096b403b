package ru.taldebex.ui.talranex

import ru.taldebex.core.text.TextResource

/** Офис для списка и карты. */
data class OfficeItem(
    val id: String,
    val address: String,
    val workTime: String,
    val distance: TextResource?,
    val description: String?,
)
