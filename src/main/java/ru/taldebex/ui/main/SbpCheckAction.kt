/*
 * Checks an SBP payment and maps the result onto screen state and overlays.
 */
package ru.taldebex.ui.main

import ru.taldebex.core.model.accounts.Account

internal suspend fun MainViewModel.sbpCheckAction(account: Account, sbpId: String) {
    when (sbpPaymentChecker.check(paymentId = account.oid, sbpOrderId = sbpId)) {
        SbpCheckResult.Succeeded -> { setState { clearAccountPending() }; sendOverlay(MainSideEffect.ShowSbpSuccess) }
        SbpCheckResult.Failed -> { setState { clearAccountPending() }; sendOverlay(MainSideEffect.ShowSbpFailed) }
        SbpCheckResult.Abandoned -> setState { clearAccountPending() }
        // While the payment is still pending, the pending marker stays and nothing is shown.
        SbpCheckResult.Pending -> Unit
    }
}
