package app.payment.ui

import app.either.a_2
import app.either.b_2
import ru.taldebex.core.domain.pay.GetDebtUseCase
import ru.taldebex.ui.payment.PaymentNotifierCollector
import ru.taldebex.ui.payment.PaymentViewModel

/**
 * Загружает задолженность по лицевому счёту через [GetDebtUseCase] и подписывается на уведомления.
 */
internal class PaymentDebtLoader(
    private val viewModel: PaymentViewModel,
) {
    suspend operator fun invoke() {
        // b_2 carries the loaded debt, and a_2 carries the failure.
        when (val res = viewModel.getDebtUseCase(viewModel.paymentBundle.oid)) {
            is b_2 -> viewModel.onDebtLoaded(res.a)
            is a_2 -> {
                val failure = res.a
                // On failure the state is updated first, then the error is sent as an effect.
                viewModel.setState(StateReducer(13))
                viewModel.showError(failure)
            }
        }
    }

    /** Передаёт уведомления в модель; подписка сама не завершается. */
    suspend fun collectNotifier() {
        // Suspends until the calling coroutine is cancelled.
        viewModel.notifierSource.notifier.collect(PaymentNotifierCollector(viewModel))
    }
}
