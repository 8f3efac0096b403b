/*
 * Callback whose tag picks between two jobs. With tag 0 it reconciles a chat list's scroll with
 * new content: target is a ScrollTracker, sheetState the ChatContent and sheetAction the list
 * state, while textState holds the last focus event id already handled. Any other tag forwards the
 * scope, text state, sheet state, dismiss callback and action click handler to showSheet.
 */
package app.chat

import androidx.compose.runtime.MutableState
import ru.taldebex.core.designsystem.components.sheet.AppSheetAction
import ru.taldebex.core.designsystem.components.sheet.AppSheetState
import ru.taldebex.core.designsystem.components.sheet.showSheet

class SheetActionLambda(
    private val tag: Int,
    private val scope: eg.d_2,
    private val textState: MutableState<*>,
    private val target: Any,
    private val sheetState: Any,
    private val sheetAction: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (tag) {
            0 -> {
                val tracker = target as ScrollTracker
                val content = sheetState as ChatContent
                val listState = sheetAction as c0.j0_2
                // The check is by identity, so a new but equal ChatContent is still processed,
                // while the same instance is ignored.
                if (tracker.lastContent !== content) {
                    val atTop = listState.h() == 0 && listState.i() == 0
                    val handledEventState = textState as MutableState<String?>
                    val handledEventId = handledEventState.value
                    val items = content.items
                    val eventId = content.focusEventId
                    // The focused event is present in the list and was not handled yet.
                    val hasNewEvent = eventId != null && eventId != handledEventId && items.any { item ->
                        val id = (item as? EventItem)?.id ?: return@any false
                        // An event id matches exactly or with a colon suffix, so for focus id 42
                        // both "e:42" and "e:42:1" count but "e:420" does not.
                        id == "e:$eventId" || id.startsWith("e:$eventId:")
                    }
                    val job = tracker.scrollJob
                    val jobActive = job != null && job.a()
                    val previous = tracker.lastContent
                    // Animate is the default, and the branches below lower it to Stay or Pin.
                    var behavior = ScrollBehavior.Animate
                    // On the first content seen, the list stays put unless a new event exists, and
                    // it pins only when atTop also holds.
                    if (previous == null) {
                        if (!hasNewEvent) {
                            behavior = ScrollBehavior.Stay
                        } else if (atTop) {
                            behavior = ScrollBehavior.Pin
                        }
                    } else {
                        val previousItems = previous.items
                        // When the first key and the item signature are unchanged, the content has
                        // not just become final and there is no new event, the position is kept.
                        if (items.firstOrNull()?.key == previousItems.firstOrNull()?.key &&
                            ChatComposables.itemsSignature(items) == ChatComposables.itemsSignature(previousItems) &&
                            (!content.isFinal || previous.isFinal) &&
                            !hasNewEvent
                        ) {
                            behavior = ScrollBehavior.Stay
                        } else if (!atTop) {
                            // When atTop does not hold, either a running scroll job or no new
                            // event keeps the position, and otherwise the list animates.
                            if (jobActive || !hasNewEvent) {
                                behavior = ScrollBehavior.Stay
                            }
                        } else {
                            behavior = ScrollBehavior.Pin
                        }
                    }
                    when (behavior) {
                        ScrollBehavior.Stay -> Unit
                        ScrollBehavior.Pin -> {
                            if (listState.i.b()) {
                                zf.b0_2.u(
                                    (listState.f.value as c0.x_2).g,
                                    null,
                                    null,
                                    c0.f0_2(listState, 0, null),
                                    3
                                )
                            }
                            listState.m(0, 0, false)
                        }

                        ScrollBehavior.Animate -> {
                            // The job is stored so a later pass can test it through a() and avoid
                            // starting a competing scroll.
                            tracker.scrollJob = zf.b0_2.u(scope, null, null, c0.f0_2(listState, 3, null), 3)
                        }
                    }
                    // The event id is recorded only when it is new, so the same focus event cannot
                    // fire again on later content.
                    if (hasNewEvent) {
                        handledEventState.value = eventId
                    }
                    tracker.lastContent = content
                }
            }

            else -> {
                val action = target as AppSheetAction
                val state = sheetState as AppSheetState
                val onDismiss = sheetAction as () -> Unit
                showSheet(
                    scope,
                    textState,
                    state,
                    onDismiss,
                    action.onClick
                )
            }
        }
    }
}
