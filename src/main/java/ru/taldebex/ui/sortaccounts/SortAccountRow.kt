package ru.taldebex.ui.sortaccounts

import ru.taldebex.core.text.TextResource

/** Строка списка сортировки счетов. */
data class SortAccountRow(
    val oid: Long,
    val title: TextResource,
    val address: String?
)
