package ru.taldebex.ui.main

import ru.taldebex.core.analytics.ReceiptType
import ru.taldebex.core.text.TextResource

/** Элемент списка квитанций: идентификатор, заголовок, сумма и тип. */
data class ReceiptRowUi(
    val id: Long,
    val title: TextResource,
    val amount: String?,
    val type: ReceiptType,
    val monthsAgo: Int?,
)
