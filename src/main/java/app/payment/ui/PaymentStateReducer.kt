/*
 * Private helpers that send error effects and fill the address and amount fields from the view
 * model's payment data. An amount is shown only when positive, formatted by
 * PaymentMoney.formatInput, and otherwise as empty text.
 */
package app.payment.ui

import ru.taldebex.R
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.payment.PaymentMoney
import ru.taldebex.ui.payment.PaymentSideEffect
import ru.taldebex.ui.payment.PaymentUiState
import ru.taldebex.ui.payment.PaymentViewModel

/** Отправляет эффект ошибки с текстом [message]. */
private fun PaymentViewModel.showError(message: String) =
    sendEffect(PaymentSideEffect.ShowError(TextResource.Raw(message)))

/** Подставляет адрес и сумму долга из данных платежа. */
private fun PaymentViewModel.applyAmounts(state: PaymentUiState): PaymentUiState =
    state.copy(
        address = paymentBundle.address.takeIf { it.isNotBlank() }?.let { TextResource.Raw(it) } ?: TextResource.Res(R.string.main_no_address),
        amountText = dutyAmount.takeIf { it.signum() > 0 }?.let { PaymentMoney.formatInput(it) } ?: "",
    )

/**
 * Заполняет поля суммы: поля, которые пользователь не менял, берутся из сумм модели.
 */
private fun PaymentUiState.withModeFields(vm: PaymentViewModel) = let { s ->
    val amount = if (vm.amountEdited) s.amountText else vm.dutyAmount.takeIf { it.signum() > 0 }?.let { PaymentMoney.formatInput(it) } ?: ""
    // Same rule as the amount: the user's text is kept once edited, and otherwise a zero or
    // negative penaltiesAmount gives "".
    val penalties = if (vm.penaltiesEdited) s.penaltiesText else vm.penaltiesAmount.takeIf { it.signum() > 0 }?.let { PaymentMoney.formatInput(it) } ?: ""
    // Unless the user has toggled the switch, penalty payment is on exactly when penaltiesAmount
    // is positive, so an amount of 0 gives false.
    val payPenalties = if (vm.penaltiesToggled) s.payPenalties else vm.penaltiesAmount.signum() > 0
    s.copy(amountText = amount, penaltiesText = penalties, payPenalties = payPenalties)
}
