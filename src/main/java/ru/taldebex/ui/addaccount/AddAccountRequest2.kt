/*
 * Submits the typed account through the view model's add-account use case. Success tracks an
 * account-added event and sends the success effect. Failure passes the error to the error handler,
 * which sends an error effect with its message.
 */
package ru.taldebex.ui.addaccount

import app.either.Left
import app.either.Success
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.text.TextResource

suspend fun AddAccountRequest2(
    viewModel: AddAccountViewModel,
    account: String,
) {
    when (val result = viewModel.addAccountUseCase(account)!!) {
        is Success -> {
            // Loading is cleared in both branches before any effect is sent, so the loader hides
            // and canAdd can turn true again.
            viewModel.setState {
                copy(loading = false)
            }
            viewModel.analyticsTracker.track(AnalyticsEvent.AccountAdded)
            viewModel.sendEffect(AddAccountSideEffect.ShowSuccess)
        }
        is Left -> {
            val error = result.value
            viewModel.setState {
                copy(loading = false)
            }
            // The error handler's message is shown; the screen stays for another number.
            viewModel.errorHandler.proceed(error) {
                viewModel.sendEffect(AddAccountSideEffect.ShowError(TextResource.Raw(it)))
            }
        }
    }
}
