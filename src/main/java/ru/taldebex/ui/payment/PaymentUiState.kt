/*
 * Holds one immutable snapshot of the payment screen. Its defaults describe an empty form: blank
 * texts, checkbox off, SBP selected, payment disabled and nothing loading.
 */
package ru.taldebex.ui.payment

import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.core.text.TextResource

/**
 * Amounts stay as the raw strings the user typed.
 */
data class PaymentUiState(
    val address: TextResource = TextResource.Raw(""),
    val amountText: String = "",
    val penaltiesText: String = "",
    val payPenalties: Boolean = false,
    val debtStatus: TextResource = TextResource.Raw(""),
    val debtStatusTone: PaymentStatusTone = PaymentStatusTone.Ok,
    val penaltiesStatus: TextResource = TextResource.Raw(""),
    val penaltiesStatusTone: PaymentStatusTone = PaymentStatusTone.Neutral,
    val paymentMethod: PaymentType = PaymentType.SBP,
    val totalText: String = "",
    val canPay: Boolean = false,
    val loading: Boolean = false,
)
