/*
 * Routes each emitted meters side effect to the fragment: camera and verification search open
 * screens, and every other effect is shown as a dialog.
 */
package ru.taldebex.ui.meters

import kotlinx.coroutines.flow.FlowCollector

private class MetersSideEffectCollector(
    private val fragment: MetersFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val effect = value as MetersSideEffect
        when (effect) {
            MetersSideEffect.OpenCamera -> fragment.openCamera()
            MetersSideEffect.OpenVerificationSearch -> fragment.openVerificationSearch()
            else -> fragment.dialog = MetersFragment.MetersDialog.Effect(effect)
        }
    }

}
