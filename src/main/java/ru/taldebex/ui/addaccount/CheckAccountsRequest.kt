/*
 * Fetches the profile and leaves the screen through the router if any account exists or the
 * request fails. With an empty account list it clears backPressHandled and asks the screen to show
 * the no-accounts dialog.
 */
package ru.taldebex.ui.addaccount

import app.either.Left
import app.either.Success

suspend fun CheckAccountsRequest(viewModel: AddAccountViewModel) {
    when (val result = viewModel.getProfileUseCase(false)!!) {
        is Success -> {
            val it = result.value
            if (it.accounts.isNotEmpty()) {
                viewModel.router.exit()
            } else {
                viewModel.backPressHandled = false
                viewModel.sendEffect(effect = AddAccountSideEffect.ShowNoAccountsDialog)
            }
        }
        is Left -> {
            viewModel.router.exit()
        }
    }
}
