/*
 * One-off events the password screen emits: show a message, or ask the user to confirm exit.
 */
package ru.taldebex.ui.password

import ru.taldebex.core.text.TextResource

sealed interface PasswordSideEffect {
    data class ShowMessage(val text: TextResource) : PasswordSideEffect
    data object ShowExitConfirmDialog : PasswordSideEffect
}
