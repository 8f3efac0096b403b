/*
 * Runs one single-argument bound action chosen by an integer id. Each call to invoke switches on
 * actionId, casts both the held receiver and the argument p1 to the types that id expects, and
 * returns the call's result. Most ids pass their input straight to a view-model method. Ids 4, 5
 * and 8 move focus between embedded Android views and the host with FocusFinder, and id 13 turns a
 * hardware key event into committed text or an editing command. Id 19 starts a suspend task under
 * the caller's continuation, and the last branch starts an attach action for the chat. Casts are
 * unchecked until invoke runs.
 */
package app.actions

import android.content.Intent
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import chat.ChatState
import chatui.ChatController
import core.CoreService
import core.EntryStore
import coroutines.CoroutineContexts
import coroutines.CoroutineStarter
import domain.AttachOption
import bridatec.LogLevel
import editing.CommitText
import editing.EditValue
import focus.DirectionValue
import focus.FocusInterop
import focus.FocusRequest
import graphics.RectConversions
import hostview.FocusableHostView
import input.KeyEvents
import input.KeyInput
import interop.InteropFocus
import interop.InteropFocusNode
import iterables.IterableOps
import jobs.SuspendTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import listutil.ListUtils
import logging.AppLog
import logging.LogArea
import node.NodeLookup
import ru.taldebex.ui.addaccount.AddAccountViewModel
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel
import ru.taldebex.ui.authlaunch.LoginKind
import ru.taldebex.ui.code.CodeInputViewModel
import ru.taldebex.ui.main.MainViewModel
import ru.taldebex.ui.main.ReceiptRowUi
import ru.taldebex.ui.meters.MetersViewModel
import ru.taldebex.ui.talranex.TalraNexViewModel
import ru.taldebex.ui.password.PasswordViewModel
import ru.taldebex.ui.payment.PaymentViewModel
import selection.PreparedSelection
import store.KeyValueEntry
import textinput.KeyCommandRunner
import textinput.KeyInputHandler
import textrange.TextRanges
import tracking.ChangeObserver
import tracking.ChangeTracker
import util.Checks

/**
 * Bound references to actions with one argument; [actionId] selects which one [invoke] runs.
 */
class OneArgActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionId: Int
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    /**
     * Returns Any? because results differ by id: a FocusRequest for 4 and 5, a Boolean for 8 and
     * 13, a nullable String for 23, possibly COROUTINE_SUSPENDED for 19, and Unit for branches
     * that only have side effects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (actionId) {
            0 -> (receiver as AddAccountViewModel).onAccountInput(p1 as String)
            1 -> (receiver as AuthLaunchViewModel).onKindSelected(p1 as LoginKind)
            2 -> (receiver as AuthLaunchViewModel).onLoginInput(p1 as String)
            3 -> (receiver as AuthLaunchViewModel).onPassInput(p1 as String)
            // Handles focus entering the interop view. If neither the view nor a descendant is
            // focused, the Android view is asked to take focus in the mapped direction from the
            // focused rectangle. DEFAULT is returned on success and CANCEL on refusal. If the view
            // already holds focus, DEFAULT is returned without a request.
            4 -> {
                val direction = (p1 as DirectionValue).value
                val node = receiver as InteropFocusNode
                val view = InteropFocus.viewOf(node)
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = NodeLookup.requireOwner(node).focusOwner
                    val hostView = NodeLookup.requireOwner(node) as View
                    if (FocusInterop.requestViewFocus(view, FocusInterop.toAndroidDirection(direction), InteropFocus.focusedRect(focusOwner, hostView, view))) FocusRequest.DEFAULT else FocusRequest.CANCEL
                } else {
                    FocusRequest.DEFAULT
                }
            }
            // Handles focus leaving the interop view. If the view holds no focus there is nothing
            // to move out of, so DEFAULT is returned at once.
            5 -> {
                val direction = (p1 as DirectionValue).value
                val node = receiver as InteropFocusNode
                val view = InteropFocus.viewOf(node)
                var result: Any? = null
                if (!view.hasFocus()) {
                    result = FocusRequest.DEFAULT
                } else {
                    val focusOwner = NodeLookup.requireOwner(node).focusOwner
                    val hostView = NodeLookup.requireOwner(node) as View
                    // A plain View has no children to move between, so focus goes straight back to
                    // the host view. If the host refuses, Checks.fail is reached instead.
                    if (view !is ViewGroup) {
                        if (hostView.requestFocus()) {
                            result = FocusRequest.DEFAULT
                        } else {
                            Checks.fail("host view did not take focus")
                        }
                    } else {
                        val rect = InteropFocus.focusedRect(focusOwner, hostView, view)
                        // 130 is View.FOCUS_DOWN, used when the direction has no Android counterpart
                        val androidDirection = FocusInterop.toAndroidDirection(direction) ?: 130
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.focusedChild
                        // The search starts from the node's focused child when one is known, and
                        // otherwise from the focused rectangle, so a direction can still be
                        // searched when no child is tracked.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // A candidate that lies inside this view takes focus directly, and CANCEL
                        // is returned. Any other outcome, including no candidate at all, sends
                        // focus back to the host view.
                        if (next != null && InteropFocus.containsDescendant(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            result = FocusRequest.CANCEL
                        } else if (hostView.requestFocus()) {
                            result = FocusRequest.DEFAULT
                        } else {
                            Checks.fail("host view did not take focus")
                        }
                    }
                }
                result
            }
            6 -> (receiver as CodeInputViewModel).onCodeChanged(p1 as String)
            // Queues a callback on the host view's pendingActions. The contains check, which
            // compares with equals, keeps the same lambda from being queued twice.
            7 -> {
                val action = p1 as () -> Unit
                val callbacks = (receiver as FocusableHostView).pendingActions
                if (!callbacks.contains(action)) {
                    callbacks.add(action)
                }
                Unit
            }
            // Moves focus from the host view to the next Android view in the given direction.
            // Directions 7 and 8 skip the search entirely and yield false.
            8 -> {
                val direction = (p1 as DirectionValue).value
                val hostView = receiver as FocusableHostView
                var moved = false
                if (direction != 7 && direction != 8) {
                    val androidDirection = FocusInterop.toAndroidDirection(direction)
                    // A direction with no Android counterpart reaches Checks.fail and makes invoke
                    // return null rather than false.
                    if (androidDirection == null) {
                        Checks.fail("Invalid focus direction")
                        return null
                    }
                    // When the host reports a focus rectangle, the search starts from that
                    // rectangle. With none, it starts from the view currently focused inside the
                    // host.
                    val bounds = hostView.fetchFocusRect()
                    val rect: Rect? = if (bounds != null) RectConversions.toAndroidRect(bounds) else null
                    val finder = FocusFinder.getInstance()
                    val next = if (rect == null) {
                        finder.findNextFocus(hostView, hostView.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(hostView, rect, androidDirection)
                    }
                    // moved becomes true only when a next view exists and accepts the focus
                    // request.
                    if (next != null) {
                        moved = FocusInterop.requestViewFocus(next, androidDirection, rect)
                    }
                }
                moved
            }
            9 -> (receiver as MainViewModel).onAccountsListSelect((p1 as Number).toInt())
            10 -> (receiver as MainViewModel).onReceiptClick(p1 as ReceiptRowUi)
            11 -> (receiver as MainViewModel).onPageSelected((p1 as Number).toInt())
            12 -> (receiver as MainViewModel).onNotificationRemove(p1 as String)
            // Handles hardware keys for a text field. Printable key-down events become committed
            // text, and other key-down events are looked up as editing commands. The returned
            // Boolean tells whether the event was consumed.
            13 -> {
                val keyEvent = (p1 as KeyInput).nativeEvent
                val handler = receiver as KeyInputHandler
                val selectionCache = handler.selectionCache
                val editable = handler.editable
                var handled = false
                var commit: CommitText? = null
                // Action 0 is KeyEvent.ACTION_DOWN, so key-up events never insert text.
                // Non-printing keys report unicodeChar 0, which isISOControl rejects.
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = handler.deadKeys
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // a dead key: keep its accent until the next character arrives
                        deadKeys.pendingDeadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeys.pendingDeadChar
                        if (pendingDeadChar != null) {
                            deadKeys.pendingDeadChar = null
                            // getDeadChar combines the stored accent with the new character. It
                            // returns 0 when the two do not combine, and then the new character is
                            // used alone and the accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            codePoint = deadChar.takeIf { it != 0 } ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        commit = CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                }
                // Text is committed only in an editable field; in a read-only field handled stays
                // false and the printable key is not tried as a command. After a commit the
                // selection cache's cachedX is cleared.
                if (commit != null) {
                    if (editable) {
                        handler.applyCommands(ListUtils.listOfOne(commit))
                        selectionCache.cachedX = null
                        handled = true
                    }
                } else if (KeyEvents.typeOf(keyEvent) == 2) {
                    val command = handler.keyMapping.commandFor(keyEvent)
                    // Command 0 means the key maps to no command, so the event stays unhandled.
                    if (command != 0) {
                        // commands 18..25 and 44..48 change the text and need an editable field
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that do not edit text run even in a read-only field. Editing
                        // commands run only when the field is editable.
                        if (!editsText || editable) {
                            // The runner receives this flag and can clear it. It starts true, so a
                            // command that leaves it alone counts as handled.
                            val ok = kotlin.jvm.internal.Ref.BooleanRef()
                            ok.element = true
                            val runner = KeyCommandRunner(command, handler, ok)
                            val value = handler.value
                            // The command runs against a working copy built from the current
                            // value, the offset mapping, the layout and the selection cache. Its
                            // changes reach the field only through onValueChange below.
                            val prepared = PreparedSelection(value, handler.offsetMapping, handler.fieldState.layoutProxy(), selectionCache)
                            runner.invoke(prepared)
                            // onValueChange fires only when the selection range or the text
                            // actually changed, so a command that changes neither emits no new
                            // value.
                            if (!TextRanges.areEqual(prepared.selection, value.selection) || prepared.text != value.text) {
                                handler.onValueChange.invoke(EditValue.copyWith(value, prepared.text, prepared.selection, 4))
                            }
                            // When an undo history exists, its next snapshot is forced after every
                            // command that runs, whether or not the value changed.
                            handler.undoHistory?.forceNextSnapshot = true
                            handled = ok.element
                        }
                    }
                }
                handled
            }
            14 -> (receiver as MetersViewModel).onCounterClick((p1 as Number).toInt())
            15 -> (receiver as MetersViewModel).onKey(p1 as Char)
            16 -> (receiver as TalraNexViewModel).onPinClick(p1 as String)
            17 -> (receiver as TalraNexViewModel).onOfficeClick(p1 as String)
            // Each entry is removed through the two-argument remove, only while its key still maps
            // to the same valueJson. An entry whose value has since changed stays in place.
            18 -> run { val s = receiver as EntryStore; for (a in p1 as List<KeyValueEntry>) { s.entries.remove(a.key, a.valueJson) }; Unit }
            19 -> {
                val continuation = p1 as Continuation<Any?>
                val core = receiver as CoreService
                // Starts the suspend task on the shared context, resuming the caller's
                // continuation. A value returned without suspending is replaced by Unit, while
                // COROUTINE_SUSPENDED is passed through so the caller suspends.
                val result = CoroutineStarter.runWithContext(CoroutineContexts.shared, SuspendTask(11, core, null), continuation)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            20 -> (receiver as PasswordViewModel).onPassInput(p1 as String)
            21 -> (receiver as PasswordViewModel).onPassRepeatInput(p1 as String)
            22 -> {
                p1 as Set<*>
                // The observers are copied under the tracker's lock and walked only after the lock
                // is released, so none of them runs while the lock is held.
                val tracker = receiver as ChangeTracker
                val lock = tracker.lock
                lock.lock()
                val snapshot: Iterable<*> = try {
                    IterableOps.toListCopy(tracker.observers.values)
                } finally {
                    lock.unlock()
                }
                val iterator = snapshot.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as ChangeObserver
                    throw NullPointerException()
                }
                Unit
            }
            23 -> (receiver as Intent).getStringExtra(p1 as String?)
            24 -> (receiver as PaymentViewModel).onAmountInput(p1 as String)
            25 -> (receiver as PaymentViewModel).onPenaltiesInput(p1 as String)
            26 -> (receiver as PaymentViewModel).onPenaltiesSwitchChecked(p1 as Boolean)
            27 -> (receiver as ChatController).submit(p1 as String)
            // Sets the chat draft with a compare-and-set loop. If another writer changes the state
            // between the read and the write, the copy is rebuilt from the fresh state, so that
            // writer's changes to other fields are kept.
            28 -> {
                val text = p1 as String
                val controller = receiver as ChatController
                val stateFlow = controller.viewModel.state
                do {
                    val current = stateFlow.value
                    val state = current as ChatState
                } while (!stateFlow.compareAndSet(current, state.copy(draftInput = text)))
                Unit
            }
            else -> {
                val action = p1 as String
                val controller = receiver as ChatController
                val viewModel = controller.viewModel
                // attachActions is read from a single snapshot of the state. When it is null or
                // empty, nothing else happens and Unit is returned.
                val attachActions = (viewModel.state.value as ChatState).attachActions
                if (attachActions != null && !attachActions.isEmpty()) {
                    // goes on only when at least one attach option exists and the action is send_logs
                    val iterator = attachActions!!.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            return Unit
                        }
                        iterator.next() as AttachOption
                    } while ("send_logs" != action)
                    // An action already listed in attachInFlight is not started again, so a
                    // repeated request launches no duplicate.
                    if (!(viewModel.state.value as ChatState).attachInFlight.contains(action)) {
                        // The value of lastRecord is read now and passed to the launched block, so
                        // the block works with the value as it was when the action was requested.
                        val recordValue: Long? = (viewModel.coreRef.value as CoreService).lastRecord?.value
                        val area = LogArea.UI
                        val level = LogLevel.INFO
                        // The message is built only when INFO logging is enabled. If building it
                        // throws, the placeholder text is written instead.
                        if (AppLog.isEnabled(level)) {
                            var message = "<log message failed>"
                            try {
                                message = "attach action=" + action
                            } catch (e: Exception) {
                            }
                            AppLog.write(level, area, null, message)
                        }
                        // The block is launched in viewModelScope, so it is cancelled when the
                        // view model is cleared.
                        CoroutineStarter.launchDefault(viewModel.viewModelScope, null, null, SuspendActionBlock(viewModel, action, recordValue, null, 29), 3)
                    }
                }
                Unit
            }
        }
    }
}
