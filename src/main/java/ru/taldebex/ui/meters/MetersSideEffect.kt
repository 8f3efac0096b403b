/*
 * One-off events for the meters screen's host: an error or partial-send message, send success, a
 * verification or skip-counter dialog, or opening verification search or the camera.
 */
package ru.taldebex.ui.meters

import ru.taldebex.core.text.TextResource

sealed interface MetersSideEffect {
    data class ShowError(val text: TextResource) : MetersSideEffect

    data class ShowSendPartial(val text: TextResource) : MetersSideEffect

    data object ShowSendSuccess : MetersSideEffect

    data class ShowVerificationDialog(val serviceTitle: TextResource) : MetersSideEffect

    data object ShowMissCounterDialog : MetersSideEffect

    data object OpenVerificationSearch : MetersSideEffect

    data object OpenCamera : MetersSideEffect
}
