package ru.taldebex.ui.main

import ru.taldebex.core.designsystem.components.chip.AccountIndicator
import ru.taldebex.core.text.TextResource

/**
 * Строка списка лицевых счетов в шторке.
 */
data class AccountListRowUi(
    val oid: Long,
    val title: TextResource,
    val address: String?,
    val amount: String,
    val status: TextResource,
    val indicator: AccountIndicator,
    val amountIndicator: AccountIndicator,
    val loading: Boolean,
)
