/*
 * Routes one-shot main-screen effects to the UI: toasts and the support chat use the context,
 * file, map, URL and review requests go to the fragment, and dialog effects are written into the
 * shared dialog state.
 */
package ru.taldebex.ui.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles one-shot [MainSideEffect]s emitted by the main screen's view model.
 */
internal class MainEffectCollector(
    private val context: Context,
    private val fragment: MainFragment,
    private val dialogState: MutableState<MainDialog>,
    private val reviewState: MutableState<MainOverlay?>,
) : FlowCollector<MainSideEffect> {

    /**
     * A review request also gets a check that is true while reviewState holds an overlay.
     */
    override suspend fun emit(value: MainSideEffect) {
        when (value) {
            is MainSideEffect.ShowMessage ->
                Toast.makeText(context, value.text.resolve(context), Toast.LENGTH_LONG).show()
            is MainSideEffect.ShowFile -> fragment.showFile(value.file)
            is MainSideEffect.OpenMap -> fragment.openMap(value.address)
            is MainSideEffect.OpenUrl -> fragment.openUrl(value.url)
            MainSideEffect.OpenSupportChat -> fragment.supportChat.open(context, null)
            is MainSideEffect.ShowAccountActions ->
                dialogState.value = MainDialog.AccountActions(value)
            is MainSideEffect.ShowRemoveConfirm ->
                dialogState.value = MainDialog.RemoveConfirm(value)
            // Both SBP outcomes use one dialog type; the flag is true for success and false for
            // failure.
            MainSideEffect.ShowSbpSuccess -> dialogState.value = MainDialog.Sbp(true)
            MainSideEffect.ShowSbpFailed -> dialogState.value = MainDialog.Sbp(false)
            is MainSideEffect.RequestReview -> fragment.requestReview(value.trigger) { reviewState.value != null }
        }
    }
}
