/*
 * Handles a focus snapshot for a text field, acting only when it differs from the focus the state
 * already holds. It then records the new focus, starts or ends the input session, launches a
 * bring-into-view task on focus gain, and deselects on focus loss.
 */
package app.ui.support

import app.flow.Launcher
import app.flow.TaskScope
import app.functions.Func1
import app.lang.UnitValue
import app.ui.focus.FocusSnapshot
import app.ui.relocation.RelocationRequester
import app.ui.scroll.BringIntoViewLambda
import app.ui.selection.SelectionController
import app.ui.textinput.ImeSettings
import app.ui.textinput.InputService
import app.ui.textinput.OffsetMap
import app.ui.textinput.TextValue
import kotlin.jvm.internal.Lambda

/**
 * Reacts to focus changes of a text field: starts or ends the input session,
 * brings the field into view on focus and clears the selection on focus loss.
 */
class TextFieldChangeLambda(
    val state: TextFieldState,
    val enabled: Boolean,
    val inputService: InputService,
    val value: TextValue,
    val imeSettings: ImeSettings,
    val offsetMap: OffsetMap,
    val selectionController: SelectionController,
    val scope: TaskScope,
    val relocationRequester: RelocationRequester
) : Lambda<Any?>(1), Func1 {

    override fun invoke(argument: Any?): Any? {
        val focus = argument as FocusSnapshot
        val state = this.state
        // A snapshot that matches the stored focus returns Unit with no effect, so repeated events
        // do nothing.
        if (state.hasFocus() != focus.isFocused()) {
            val focused = focus.isFocused()
            state.focusedState.value = focused
            val hasFocus = state.hasFocus()
            val offsetMap = this.offsetMap
            val current = this.value
            // A focused but disabled field ends the session, as does any loss of focus.
            if (hasFocus && enabled) {
                TextFieldCore.startInputSession(inputService, state, current, imeSettings, offsetMap)
            } else {
                TextFieldCore.endInputSession(state)
            }
            if (focus.isFocused()) {
                val layout = state.layoutResult()
                // Without a layout result nothing is launched, even when focus was just gained.
                if (layout != null) {
                    val block = BringIntoViewLambda(relocationRequester, current, state, layout, offsetMap, null, 4)
                    Launcher.launch(scope, null, null, block, 3)
                }
            }
            if (!focus.isFocused()) {
                selectionController.deselect(null)
            }
        }
        return UnitValue.INSTANCE
    }
}
