/*
 * One-time events the view model sends to the screen: success, an error with display text, or the
 * no-accounts dialog.
 */
package ru.taldebex.ui.addaccount

import ru.taldebex.core.text.TextResource

sealed interface AddAccountSideEffect {
    data object ShowSuccess : AddAccountSideEffect

    data class ShowError(val text: TextResource) : AddAccountSideEffect

    data object ShowNoAccountsDialog : AddAccountSideEffect
}
