/*
 * Routes each effect from the view model to the screen. ShowError writes its text into the shared
 * Compose error state, and OpenVerificationChat calls the fragment directly.
 */
package ru.taldebex.ui.receipt

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.taldebex.core.text.TextResource

class ReceiptSideEffectCollector(
    private val fragment: ReceiptSettingsFragment,
    private val errorState: MutableState<TextResource?>,
) : FlowCollector<ReceiptSettingsSideEffect> {

    override suspend fun emit(value: ReceiptSettingsSideEffect) {
        handleSideEffect(value)
    }

    private fun handleSideEffect(effect: ReceiptSettingsSideEffect) {
        when (effect) {
            is ReceiptSettingsSideEffect.ShowError -> errorState.value = effect.text
            ReceiptSettingsSideEffect.OpenVerificationChat -> fragment.openVerificationChat()
        }
    }
}
