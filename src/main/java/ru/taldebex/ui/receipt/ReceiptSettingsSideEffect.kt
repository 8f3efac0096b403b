/*
 * One-off events of the receipt settings flow: show an error text, or open the verification chat.
 */
package ru.taldebex.ui.receipt

import ru.taldebex.core.text.TextResource

sealed interface ReceiptSettingsSideEffect {
    data class ShowError(val text: TextResource) : ReceiptSettingsSideEffect

    data object OpenVerificationChat : ReceiptSettingsSideEffect
}
