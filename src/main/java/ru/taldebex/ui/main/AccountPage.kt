package ru.taldebex.ui.main

import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.text.TextResource

/**
 * Одна страница карусели лицевых счетов: номер, заголовок, баланс и адрес.
 */
data class AccountPage(
    val oid: Long,
    val title: TextResource,
    val balance: AccountBalance?,
    /** Сумма без знака и валюты, см. [balanceAmountText]. */
    val amountText: String,
    val note: TextResource,
    val address: String?,
    val balanceLoading: Boolean,
)
