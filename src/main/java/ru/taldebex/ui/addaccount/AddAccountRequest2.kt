package ru.taldebex.ui.addaccount

import ru.taldebex.core.analytics.AnalyticsEvent

suspend fun AddAccountRequest2(
    viewModel: AddAccountViewModel,
    account: String,
) {
    viewModel.addAccountUseCase(account)
        .onSuccess {
            // Loading is cleared before analytics and the success effect.
            viewModel.setState {
                copy(loading = false)
            }
            viewModel.analyticsTracker.track(AnalyticsEvent.AccountAdded)
            viewModel.sendEffect(AddAccountSideEffect.ShowSuccess)
        }
        .onFailure { error ->
            viewModel.setState {
                copy(loading = false)
            }
            // The error handler receives a callback that exits the screen.
            viewModel.errorHandler.proceed(error) {
                viewModel.router.exit()
            }
        }
}
