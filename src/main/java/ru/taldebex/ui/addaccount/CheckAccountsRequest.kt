package ru.taldebex.ui.addaccount

suspend fun CheckAccountsRequest(viewModel: AddAccountViewModel) {
    viewModel.getProfileUseCase(forceRefresh = true)
        .onSuccess {
            // The screen exits only if the refreshed profile has at least one account.
            if (it.accounts.isNotEmpty()) {
                viewModel.router.exit()
            } else {
                viewModel.backPressHandled = false
                viewModel.sendEffect(effect = AddAccountSideEffect.ShowNoAccountsDialog)
            }
        }
        .onFailure {
            // If the profile request fails, the screen exits without showing the dialog.
            viewModel.router.exit()
        }
}
