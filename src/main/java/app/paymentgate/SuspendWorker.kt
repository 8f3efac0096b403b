package app.paymentgate

import kotlinx.coroutines.CoroutineScope
import ru.taldebex.model.repository.pay.PaymentOutcome
import ru.taldebex.ui.paymentgate.PaymentGateViewModel

/**
 * Records the payment gate's [outcome] for the bundle's account. The view model launches it in its
 * own scope right after the result dialog is requested.
 */
class SuspendWorker(
    private val viewModel: PaymentGateViewModel,
    private val outcome: PaymentOutcome,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.outcomeRecorder.record(viewModel.bundle.oid, outcome)
    }
}
