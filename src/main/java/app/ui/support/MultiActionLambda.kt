/*
 * Runs one of six text field callbacks on a shared TextFieldState, picked by kind: recording
 * layout coordinates, setting visibility, adding the layout to a list, replacing the text, running
 * an IME action, and taking a new value. Kinds 0 to 4 each have their own body, and every other
 * kind takes the value-change body.
 */
package app.ui.support

import app.checks.Failures
import app.functions.Func1
import app.lang.UnitValue
import app.lists.ListFactory
import app.ranges.RangePacking
import app.ui.layout.LayoutCoords
import app.ui.platform.KeyboardHandleImpl
import app.ui.semantics.SemanticsConfig
import app.ui.text.RichText
import app.ui.text.TextRanges
import app.ui.textinput.CommitText
import app.ui.textinput.DeleteAll
import app.ui.textinput.ImeActionValue
import app.ui.textinput.TextValue
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of a text field's [TextFieldState]; [kind] selects which one runs.
 */
class MultiActionLambda : Lambda<Any?>, Func1 {
    val kind: Int
    val state: TextFieldState

    /**
     * The SemanticsConfig is not kept; this form always builds the text-replacing callback, kind
     * 3.
     */
    constructor(state: TextFieldState, config: SemanticsConfig?) : super(1) {
        this.kind = 3
        this.state = state
    }

    constructor(state: TextFieldState, kind: Int) : super(1) {
        this.kind = kind
        this.state = state
    }

    override fun invoke(value: Any?): Any? {
        val kind = this.kind
        var handled = false
        var outcome: Any? = null
        val unit = UnitValue.INSTANCE
        val state = this.state
        when (kind) {
            0 -> {
                val coords = value as LayoutCoords
                val layout = state.layoutResult()
                // With no layout result yet, the coordinates are dropped rather than stored.
                if (layout != null) {
                    layout.innerCoordinates = coords
                }
                return unit
            }
            1 -> {
                state.visibleState.value = value as Boolean
                return unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableList<Any?>
                // Returns true only when a layout result exists and its layout was added to the
                // list, false otherwise.
                if (state.layoutResult() != null) {
                    val layout = state.layoutResult()
                    list.add(layout!!.layout)
                    handled = true
                }
                return handled
            }
            3 -> {
                val text = value as RichText
                val session = state.inputSession
                val callback = state.onValueChangeHandler
                // With an input session, the whole text is deleted and the new text committed. The
                // session and the callback then both get the processed value.
                if (session != null) {
                    // DeleteAll before CommitText makes the new text replace the whole current
                    // value rather than insert at the cursor.
                    val commands = ListFactory.of(DeleteAll(), CommitText(text, 1))
                    val newValue = state.processor.applyCommands(commands)
                    session.update(null, newValue)
                    callback.invoke(newValue)
                    outcome = unit
                }
                // Without an input session, replace the whole value and put the cursor at the end.
                if (outcome == null) {
                    val raw = text.text
                    val length = raw.length
                    // E.g. the text abc has length 3, so the selection is packed from 3 and 3, a
                    // collapsed cursor after the last character.
                    callback.invoke(TextValue(raw, RangePacking.pack(length, length), 4))
                }
                // Returns true on both paths.
                return true
            }
            4 -> {
                val action = (value as ImeActionValue).value
                val runner = state.keyboardActionRunner
                // Actions 2 to 7 take their matching handler. Actions 0 and 1 take none, and any
                // other value fails with "invalid ImeAction".
                val handler: Func1?
                if (action == 7) {
                    handler = runner.actions().onDone
                } else {
                    if (action == 2) {
                        handler = runner.actions().onGo
                    } else if (action == 6) {
                        handler = runner.actions().onNext
                    } else if (action == 5) {
                        handler = runner.actions().onPrevious
                    } else if (action == 3) {
                        handler = runner.actions().onSearch
                    } else if (action == 4) {
                        handler = runner.actions().onSend
                    } else if (action != 1 && action != 0) {
                        Failures.illegalState("invalid ImeAction")
                        return outcome
                    } else {
                        handler = null
                    }
                }
                val invoked: UnitValue?
                if (handler != null) {
                    // The handler receives the runner itself as its argument.
                    handler.invoke(runner)
                    invoked = unit
                } else {
                    invoked = null
                }
                // Default behaviour when no handler is set for the action.
                if (invoked == null) {
                    // Only actions 6, 5 and 7 have a fallback; actions 0 to 4 do nothing more when
                    // no handler is set.
                    if (action == 6) {
                        (runner.focusManager as androidx.compose.ui.focus.b_2).d(1)
                    } else if (action == 5) {
                        (runner.focusManager as androidx.compose.ui.focus.b_2).d(2)
                    } else if (action == 7) {
                        val keyboard = runner.keyboardController
                        // With no keyboard controller, action 7 without a handler has no effect.
                        if (keyboard != null) {
                            (keyboard as KeyboardHandleImpl).hide()
                        }
                    }
                }
                // Every valid action returns Unit; only the invalid case above returns null.
                outcome = unit
                return outcome
            }
            else -> {
                val newValue = value as TextValue
                val newText = newValue.richText.text
                val lastText = state.lastText
                // When lastText is null the comparison is against null, so any new text resets
                // handleMode to None.
                if (newText != (if (lastText != null) lastText.text else outcome)) {
                    state.handleMode.value = HandleMode.None
                }
                val zero = TextRanges.ZERO
                // Both highlights are set to TextRanges.ZERO before onValueChange runs, and the
                // scope is invalidated last.
                state.setSelectionHighlight(zero)
                state.setDeletionHighlight(zero)
                state.onValueChange.invoke(newValue)
                state.scope.invalidate()
                return unit
            }
        }
    }
}
