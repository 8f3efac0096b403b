/*
 * One-off effects from the phone input view model: show the agreement, open the policy, or show a
 * message text.
 */
package ru.taldebex.ui.phoneinput

import ru.taldebex.core.text.TextResource

sealed interface PhoneInputSideEffect {
    data object ShowAgreement : PhoneInputSideEffect
    data object OpenPolicy : PhoneInputSideEffect
    data class ShowMessage(val text: TextResource) : PhoneInputSideEffect
}
