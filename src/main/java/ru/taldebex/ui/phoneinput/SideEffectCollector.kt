/*
 * Collects phone input effects from a flow: every effect first hides the software keyboard if a
 * controller is given, and the policy effect is then opened straight through the context.
 */
package ru.taldebex.ui.phoneinput

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.flow.FlowCollector

import ru.taldebex.ui.auth.openPolicy

class SideEffectCollector(
    private val onShown: SoftwareKeyboardController?,
    private val context: Context,
    private val state: MutableState<PhoneInputSideEffect?>
) : FlowCollector<PhoneInputSideEffect> {
    override suspend fun emit(value: PhoneInputSideEffect) {
        onShown?.hide()
        when (value) {
            // Every other effect is stored as the latest value of the shared state.
            PhoneInputSideEffect.OpenPolicy -> context.openPolicy()
            else -> state.value = value
        }
    }
}
