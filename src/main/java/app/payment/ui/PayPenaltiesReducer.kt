/*
 * Reducer that copies a PaymentUiState with payPenalties set to the value given at construction.
 */
package app.payment.ui

import ru.taldebex.ui.payment.PaymentUiState

class PayPenaltiesReducer(
    private val payPenalties: Boolean,
) : Function1<PaymentUiState, PaymentUiState> {
    override fun invoke(s: PaymentUiState): PaymentUiState = s.copy(payPenalties = payPenalties)
}
