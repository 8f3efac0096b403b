package ru.taldebex.ui.code

import ru.taldebex.core.text.TextResource

sealed interface CodeInputSideEffect {
    data class ShowMessage(val text: TextResource) : CodeInputSideEffect

    /** Asks whether to leave the sign-up for [phone], shown formatted. */
    data class ShowExitDialog(val phone: String) : CodeInputSideEffect

    data object ShowResendConfirm : CodeInputSideEffect
}
