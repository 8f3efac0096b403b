/*
 * Closed set of dialog states; two wrap side effects and one carries a success flag.
 */
package ru.taldebex.ui.main

sealed interface MainDialog {
    data class AccountActions(val effect: MainSideEffect.ShowAccountActions) : MainDialog
    data class RemoveConfirm(val effect: MainSideEffect.ShowRemoveConfirm) : MainDialog
    data class Sbp(val success: Boolean) : MainDialog
}
