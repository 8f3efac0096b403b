/*
 * Implements one FlowCollector that plays thirteen roles plus a default, chosen by the integer t
 * fixed at construction, with u and v holding whatever that role needs. Each emit casts u and v to
 * the types its branch expects, then forwards values downstream, writes into a shared Ref holder,
 * or updates UI state such as MutableState, Animatable or interaction sets. Some branches act as
 * flow operators: skip a value, take while a gate holds, capture a first match, run a side effect
 * before forwarding, emit a start command once. The largest branch turns a chat snapshot into
 * timeline rows with date headers and grouped bubbles.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cg

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.chat.Anchor
import app.chat.AttachmentUi
import app.chat.AutoReply
import app.chat.BubbleDraft
import app.chat.BubblePosition
import app.chat.ChatSnapshot
import app.chat.ChatState
import app.chat.CursorController
import app.chat.DateHeader
import app.chat.DateRelation
import app.chat.DeliveryStatus
import app.chat.DiagnosticDecision
import app.chat.DiagnosticsRequest
import app.chat.MessageEntry
import app.chat.Mine
import app.chat.PendingEntry
import app.chat.RatingStyle
import app.chat.ReadyRow
import app.chat.Survey
import app.chat.SystemNotice
import app.chat.Theirs
import app.chat.TimelineEntry
import app.chat.TimelineRow
import app.chat.attach.ClientHolder
import app.chat.attach.IdentityManager
import app.chat.model.MessageType
import app.chat.ui.CurrentTimeMillisFunction
import app.db.entity.ConversationEntity
import app.time.DayClock
import com.google.android.gms.internal.measurement.k4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import ru.taldebex.ui.main.MainActions
import java.net.URLDecoder
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour is selected by [t].
 */
class x_2 : FlowCollector<Any?> {
    /**
     * Branch selector read by emit on every call; values outside 0..12 fall through to
     * emitDefault.
     */
    @JvmField
    val t: Int
    /**
     * u and v are untyped, so the branch picked by t decides their real types; a mismatch fails
     * with ClassCastException on the first emit, not at construction.
     */
    @JvmField
    val u: Any?
    @JvmField
    val v: Any?


    constructor(source: FlowCollector<Any?>, transform: suspend (Any?) -> Unit) {
        // Before-forwarding side effect: u is the downstream collector and v the suspend action
        // run on each value.
        t = 3
        u = source
        v = transform
    }
    constructor(source: FlowCollector<Any?>, identity: IdentityManager) {
        // Conversation filter branch: u is the downstream collector and v the IdentityManager
        // whose conversation id filters the list.
        t = 7
        u = source
        v = identity
    }
    /**
     * The generic constructor stores the first argument in v and the third in u, the reverse of
     * the other two constructors, so each branch reads its collector or scope from u and its
     * helper object from v.
     */
    constructor(source: Any?, caseIndex: Int, argument: Any?) {
        t = caseIndex
        v = source
        u = argument
    }

    
    /**
     * The helpers' return values are discarded; emit completes once the chosen helper returns or
     * throws.
     */
    override suspend fun emit(value: Any?) {
        when (t) {
            0 -> emitCase0(value)
            1 -> emitCase1(value)
            2 -> emitCase2(value)
            3 -> emitCase3(value)
            // Branch 4 expects a number, such as a subscriber count, and hands it to a.
            4 -> a((value as Number).toInt())
            5 -> emitCase5(value)
            6 -> emitCase6(value)
            7 -> emitCase7(value)
            8 -> emitCase8()
            9 -> emitCase9(value)
            10 -> emitCase10(value)
            11 -> emitCase11(value)
            12 -> emitCase12(value)
            else -> emitDefault(value)
        }
    }

    
/**
 * Forwards values only once the shared counter is at least 1. With a counter starting at 0 the
 * first value is dropped and the counter raised to 1, so every later value passes; a counter
 * already at 1 or more forwards everything.
 */
private suspend fun emitCase0(value: Any?): Any? {
                val collector = u as FlowCollector<Any?>
                val counter = v as Ref.IntRef
                if (counter.element >= 1) {
                    collector.emit(value)
                } else {
                    counter.element = counter.element + 1
                }
                return Unit
            }

    
/**
 * Forwards values while the gate accepts them. The first rejected value is not emitted; throwing
 * AbortFlowException with this collector as owner stops the upstream collection so no further
 * values arrive.
 */
private suspend fun emitCase1(value: Any?): Any? {
                val gate = v as suspend (Any?) -> Boolean
            val accepted = gate(value)
            if (!accepted) {
                throw AbortFlowException(this)
            }
            val collector = u as FlowCollector<Any?>
            collector.emit(value)
            return Unit
            }

    
/**
 * Captures the first value the predicate accepts into the shared ObjectRef, then aborts
 * collection. Rejected values are dropped without being forwarded; if nothing matches, the ref
 * keeps its prior content.
 */
private suspend fun emitCase2(value: Any?): Any? {
              val predicate = v as suspend (Any?) -> Boolean
            val matched = predicate(value)
            if (matched) {
                (u as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            return Unit
          }

    
/**
 * Runs the transform before forwarding, so downstream sees a value only after the side effect
 * finishes; an exception from the transform means the value is never emitted.
 */
private suspend fun emitCase3(value: Any?): Any? {
                val transform = v as suspend (Any?) -> Unit
                val collector = u as FlowCollector<Any?>
                transform(value)
                collector.emit(value)
                return Unit
            }

    /**
     * Emits SharingCommand.START at most once per shared BooleanRef: the first positive count sets
     * the flag, and later counts, as well as zero or negative ones, emit nothing.
     */
    suspend fun a(count: Int): Any? {
        if (count > 0) {
            val flag = v as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                val collector = u as FlowCollector<Any?>
                collector.emit(SharingCommand.START)
            }
        }
        return Unit
    }

/**
 * One-shot page selection: the state flag is cleared before the callback runs, so only the first
 * index after the flag becomes true reaches onPageSelected; later indices are ignored until
 * something sets the flag back to true.
 */
private fun emitCase5(value: Any?): Any? {
                val index = (value as Number).toInt()
                val state = u as MutableState<Boolean>
                if (state.value) {
                    state.value = false
                    (v as MainActions).onPageSelected.invoke(index)
                }
                return Unit
              }

    
/**
 * Keeps a collection of active interactions: starts (hover enter, focus, press) go to a, ends go
 * to c with the start interaction they close.
 */
private fun emitCase6(value: Any?): Any? {
                val event = value as Interaction
                val target = u as i0.v0_2
                val active = v as s.w_2
            when (event) {
                is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press -> active.a(event)
                is HoverInteraction.Exit -> active.c(event.enter)
                is FocusInteraction.Unfocus -> active.c(event.focus)
                is PressInteraction.Release -> active.c(event.press)
                is PressInteraction.Cancel -> active.c(event.press)
            }
            // The loop treats a as an array and b as its element count, reading only the first b
            // slots.
            val content = active.a
            val size = active.b
            // Bit flags: focus 1, hover 2, press 4. A hovered and pressed element gives 2 or 4 =
            // 6; with no active interactions the value is 0.
            var flags = 0
            for (index in 0 until size) {
                val item = content[index] as Interaction
                if (item is HoverInteraction.Enter) {
                    flags = flags or 2
                } else if (item is FocusInteraction.Focus) {
                    flags = flags or 1
                } else if (item is PressInteraction.Press) {
                    flags = flags or 4
                }
            }
            // The combined flags are passed on every event, even when they did not change.
            target.a.i(flags)
            return Unit
    }

    
/**
 * Keeps only conversations whose inboxId equals the configured conversationId, then emits an id to
 * contactLastSeenAt map. An empty or fully filtered list emits an empty map; for duplicate ids
 * associate keeps the later entity's value.
 */
private suspend fun emitCase7(value: Any?): Any? {
                val collector = u as FlowCollector<Any?>
            val entities = value as List<ConversationEntity>
                val identity = v as IdentityManager
            val filtered = ArrayList<ConversationEntity>()
            for (entity in entities) {
                if (entity.inboxId == identity.config.conversationId) {
                    filtered.add(entity)
                }
            }
            val map = filtered.associate { entity -> entity.id to entity.contactLastSeenAt }
            collector.emit(map)
            return Unit
    }

    
/**
 * Ignores the emitted value and uses it only as a trigger to push a ClientHolder around the
 * current session.
 */
private fun emitCase8(): Any? {
            val sender = v as ProducerScope<Any?>
                val session = (u as IdentityManager).storage.sessions.flow.value
                // trySend does not suspend; if the channel is full or closed, the holder is
                // dropped and the result is not checked.
                sender.trySend(ClientHolder(session))
            return Unit
            }

    
/**
 * Animates only when both offsets are specified and the vertical position changes; a
 * horizontal-only change or an unspecified offset snaps instantly. Example: from (0,100) to
 * (5,100) snaps, while to (0,140) animates.
 */
private suspend fun emitCase9(value: Any?): Any? {
                val target = value as Offset
                val holder = v as Animatable<Offset, AnimationVector2D>
                // The animation is launched in the scope from u so emit returns without waiting
                // for it; snapTo instead suspends this emit until applied.
                if (holder.value.isSpecified && target.isSpecified && holder.value.y != target.y) {
            (u as CoroutineScope).launch { holder.animateTo(target) }
                } else {
                    holder.snapTo(target)
                }
                return Unit
           }

    
/**
 * Builds the chat timeline from a snapshot and the previous anchor, emitting a ChatState. The
 * anchor is kept only while its anchorId matches the snapshot's; otherwise it is rebuilt from the
 * snapshot's messages.
 */
private suspend fun emitCase10(value: Any?): Any? {
                val pair = value as Pair<*, *>
                val controller = v as CursorController
                val snapshot = pair.first as ChatSnapshot
                val previous = pair.second as Anchor?
                val anchor = previous?.takeIf { it.anchorId == snapshot.anchorId }
                    ?: if (snapshot.messages.isEmpty()) {
                        null
                    } else {
                        // anchor on the 50th message from the end, or on the first one
                        val message = snapshot.messages[(snapshot.messages.size - 50).coerceAtLeast(0)].message
                        Anchor(snapshot.anchorId, message.createdAt, message.id)
                    }
                if (anchor != previous) {
                    // Written only when the anchor changed; compareAndSet fails silently if the
                    // controller's anchor is no longer previous, yet this pass still uses the
                    // local anchor.
                    controller.anchor.compareAndSet(previous, anchor)
                }
                // Messages before the index reported by indexIn are hidden; with no anchor nothing
                // is skipped, and skipped > 0 becomes the third ChatState flag.
                val skipped = anchor?.indexIn(snapshot.messages) ?: 0
                val visible = if (skipped == 0) {
                    snapshot.messages
                } else {
                    snapshot.messages.subList(skipped, snapshot.messages.size)
                }
                val statuses = snapshot.statuses
                val sendingIds = snapshot.sendingIds
                val echoIds = snapshot.echoIds
                val failures = snapshot.failures
                val clock = controller.clock
                val now = CurrentTimeMillisFunction
                // pending messages that have no echoed server copy yet
                val unsent = snapshot.pending.filter { !echoIds.containsKey(it.echoId) }
                val messageEntries: List<TimelineEntry> = visible.map { MessageEntry(it) }
                val pendingEntries = unsent.map { PendingEntry(it) }
                // sortedBy is stable, so on equal createdAt server messages stay ahead of pending
                // ones.
                val entries = (messageEntries + pendingEntries).sortedBy { it.createdAt }
                // now() is in milliseconds, while createdAt values are multiplied by 1000 below,
                // so entry times are in seconds.
                val today = clock.dayOf(now())
                val rows = ArrayList<TimelineRow>()
                var lastDay: Long? = null
                for (entry in entries) {
                    var produced: List<TimelineRow> = emptyList()
                    when (entry) {
                        is PendingEntry -> {
                            val pendingMessage = entry.entity
                            // Any status other than "FAILED" counts as still sending.
                            val status = if (pendingMessage.status == "FAILED") DeliveryStatus.Failed else DeliveryStatus.Sending
                            val storedFailure = failures[pendingMessage.echoId]
                            // A stored failure is attached only to a failed message, so a retrying
                            // message shows no stale error.
                            val failure = if (storedFailure != null && status == DeliveryStatus.Failed) storedFailure else null
                            val path = pendingMessage.filePath
                            val attachments = if (path != null) {
                                // A local file path is the attachment source; the name is its last
                                // path segment and image detection uses the MIME prefix.
                                val isImage = pendingMessage.mimeType?.startsWith("image/") == true
                                listOf(AttachmentUi(path, true, isImage, null, path.substringAfterLast('/'), null, null, null))
                            } else {
                                null
                            }
                            // The "e:" key plus echoId matches the key a server copy gets when
                            // echoIds links it back, so the row keeps one key when the send is
                            // confirmed.
                            produced = DayClock.buildBubbles(
                                "e:" + pendingMessage.echoId, "me", pendingMessage.createdAt, pendingMessage.content,
                                attachments ?: emptyList(), status, null, pendingMessage.echoId, failure
                            )
                        }
                        is MessageEntry -> {
                            val item = entry.item
                            val message = item.message
                            val type = message.messageType
                            val contentType = message.contentType
                            val id = message.id
                            val echoId = item.echo?.echoId
                            // "e:" is used only when echoIds maps this echoId to this exact
                            // message id; otherwise the row keys by "m:" and its id.
                            val key = if (echoId != null && echoIds[echoId] == id) "e:$echoId" else "m:$id"
                            val createdAt = message.createdAt
                            val content = message.content
                            val outgoing = message.outgoing
                            val deleted = message.deleted
                            val status = statuses[id]
                            // Any status entry turns the message into a diagnostics row regardless
                            // of its type. Precedence: SENT, then DECLINED, then presence in
                            // sendingIds, else Pending.
                            if (status != null) {
                                val decision = when {
                                    status == "SENT" -> DiagnosticDecision.Sent
                                    status == "DECLINED" -> DiagnosticDecision.Declined
                                    sendingIds.contains(id) -> DiagnosticDecision.Sending
                                    else -> DiagnosticDecision.Pending
                                }
                                produced = listOf(ReadyRow(DiagnosticsRequest(key, message.id, decision, message.createdAt)))
                            } else if (contentType != "input_csat" || outgoing) {
                                // Unknown type codes fall back to ACTIVITY; the branch below
                                // switches on the enum ordinal, not the code, and any ordinal
                                // above 3 reaches the throwing branch.
                                val messageType = MessageType.entries.firstOrNull { it.code == type } ?: MessageType.ACTIVITY
                                when (messageType.ordinal) {
                                    0, 1 -> {
                                        // Incoming sender keys combine senderType and senderName,
                                        // so grouping below only joins bubbles with both equal.
                                        var sender = "me"
                                        if (!outgoing) {
                                            sender = "a:" + message.senderType + ":" + message.senderName
                                        }
                                        val sent = DeliveryStatus.Sent
                                        if (deleted) {
                                            // A deleted message keeps its bubble slot with no text
                                            // or attachments.
                                            produced = listOf(BubbleDraft(key, sender, createdAt, null, null, sent, message))
                                        } else {
                                            val attachments = ArrayList<AttachmentUi>()
                                            for (attachment in item.attachments) {
                                                // Attachments without a dataUrl are skipped
                                                // entirely.
                                                val url = attachment.dataUrl
                                                val attachmentUi = if (url == null) {
                                                    null
                                                } else {
                                                    val isImage = attachment.fileType == "image"
                                                    val thumbUrl = attachment.thumbUrl
                                                    // The display name drops query, fragment and
                                                    // trailing slashes, then takes the last segment:
                                                    // "/files/my%20doc.pdf?x=1#top" gives "my doc.pdf"
                                                    // after decoding.
                                                    val path = url.substringBefore('?').substringBefore('#').trimEnd('/')
                                                    val fileName = path.substringAfterLast('/')
                                                    val decoded = try {
                                                        URLDecoder.decode(fileName, Charsets.UTF_8.name())
                                                    } catch (e: IllegalArgumentException) {
                                                        fileName
                                                    }
                                                    AttachmentUi(
                                                        url, false, isImage, thumbUrl, decoded,
                                                        attachment.fileSize, attachment.width, attachment.height
                                                    )
                                                }
                                                if (attachmentUi != null) {
                                                    attachments.add(attachmentUi)
                                                }
                                            }
                                            produced = DayClock.buildBubbles(
                                                key, sender, createdAt, message.content, attachments, sent, message, null, null
                                            )
                                        }
                                    }
                                    2, 3 -> {
                                        // Deleted, null or whitespace-only notices produce no row
                                        // and so no date header.
                                        val text = content?.trim()
                                        if (!deleted && !text.isNullOrEmpty()) {
                                            // type here is the raw code, not the ordinal: code 3
                                            // with plain text becomes an auto reply, every other
                                            // case a system notice.
                                            produced = if (type == 3 && contentType == "text") {
                                                listOf(ReadyRow(AutoReply(key, text, createdAt)))
                                            } else {
                                                listOf(ReadyRow(SystemNotice(key, text, createdAt)))
                                            }
                                        }
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else if (!deleted) {
                                val text = content?.trim() ?: ""
                                // Any rating style other than "emoji" falls back to stars.
                                val style = if (message.ratingStyle == "emoji") RatingStyle.Emoji else RatingStyle.Stars
                                // surveys older than 14 days
                                val expired = now() / 1000 - createdAt > 1209600L
                                produced = listOf(
                                    ReadyRow(
                                        Survey(
                                            key, message.id, message.conversationId, text, style,
                                            message.rating, expired, message.createdAt
                                        )
                                    )
                                )
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Entries that produced no rows neither add a date header nor update lastDay.
                    if (produced.isNotEmpty()) {
                        val day = clock.dayOf(entry.createdAt * 1000L)
                        if (lastDay == null || day != lastDay) {
                            // day is treated as a count of days since the epoch: it is converted
                            // back as day times 86400000 in UTC to compare calendar years with
                            // today.
                            val relation = when (day) {
                                today -> DateRelation.Today
                                today - 1L -> DateRelation.Yesterday
                                else -> {
                                    val dayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                    dayCalendar.timeInMillis = day * 86400000L
                                    val year = dayCalendar.get(Calendar.YEAR)
                                    val todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                    todayCalendar.timeInMillis = today * 86400000L
                                    if (year == todayCalendar.get(Calendar.YEAR)) DateRelation.ThisYear else DateRelation.Older
                                }
                            }
                            // The header key "h:" plus day stays stable across rebuilds; headers
                            // are ReadyRows, so they also break bubble groups that span two days.
                            rows.add(ReadyRow(DateHeader("h:$day", day, relation)))
                            lastDay = day
                        }
                        rows.addAll(produced)
                    }
                }
                // group consecutive bubbles of one sender sent within five minutes
                val items = rows.mapIndexed { index, row ->
                    when (row) {
                        is ReadyRow -> row.item
                        is BubbleDraft -> {
                            // Neighbours join a group only when they are adjacent bubble drafts
                            // from the same sender and no more than 300 seconds, five minutes,
                            // apart.
                            val before = (rows.getOrNull(index - 1) as? BubbleDraft)
                                ?.takeIf { it.sender == row.sender && row.createdAt - it.createdAt <= 300L }
                            val after = (rows.getOrNull(index + 1) as? BubbleDraft)
                                ?.takeIf { row.sender == it.sender && it.createdAt - row.createdAt <= 300L }
                            // Example: three bubbles from one sender at 0, 120 and 400 seconds
                            // give First, Last, Single, since 400 minus 120 exceeds 300.
                            val position = when {
                                before == null && after == null -> BubblePosition.Single
                                before == null -> BubblePosition.First
                                after == null -> BubblePosition.Last
                                else -> BubblePosition.Middle
                            }
                            // The eighth Mine argument is true when no grouped bubble follows or
                            // the next one's status differs, so a status is shown once per run of
                            // equal statuses.
                            if (row.sender == "me") {
                                Mine(
                                    row.key, row.pendingId, row.text, row.attachment, row.status, row.createdAt, position,
                                    after == null || after.status != row.status, row.marked, row.failure
                                )
                            } else {
                                Theirs(
                                    row.key, row.text, row.attachment, row.message?.senderName, row.createdAt, position,
                                    position.startsGroup(), position.endsGroup(), position.endsGroup(), row.marked
                                )
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                (u as FlowCollector<Any?>).emit(ChatState(k4_2.D(qf.f_2(items)), false, skipped > 0))
                // The second ChatState flag is always false from this branch.
                return Unit
    }

/**
 * Press interactions lazily create the container in A from z once, obtain a view from it, call b
 * with the press and the holder's current values, and publish the view in B. Release and cancel
 * call d on whatever view B holds; other interactions go to u.d with the scope from u.
 */
private suspend fun emitCase11(value: Any?): Any? {
                val action = value as Interaction
                val holder = v as p0.b_2
                if (action is PressInteraction.Press) {
                    // A is created only once and reused for later presses.
                    var container = holder.A
                    if (container == null) {
                        container = p0.u_2.a(holder.z)
                        holder.A = container
                    }
                    val view = container.a(holder)
                    view.b(
                        action, holder.v, holder.D, holder.E, (holder.x.value as n1.w_2).a,
                        (holder.y.value as p0.g_2).d, holder.F
                    )
                    holder.B.value = view
                } else if (action is PressInteraction.Release) {
                    val view = holder.B.value as p0.o_2?
                    view?.d()
                } else if (action is PressInteraction.Cancel) {
                    val view = holder.B.value as p0.o_2?
                    view?.d()
                } else {
                    holder.u.d(action, u as CoroutineScope)
                }
                return Unit
             }

    
/**
 * Press interactions go to x0 when O is set, otherwise to P.a. Other interactions use the layer in
 * L, created on first need from H and K; f2.f_2.m is called with the node only at that creation.
 */
private suspend fun emitCase12(value: Any?): Any? {
                val action = value as Interaction
                val node = v as p0.q
                if (action is PressInteraction) {
                    if (node.O) {
                        node.x0(action)
                    } else {
                        node.P.a(action)
                    }
                } else {
                    val scope = u as CoroutineScope
                    var stateLayer = node.L
                    if (stateLayer == null) {
                        stateLayer = c0.a0_2(node.H, node.K)
                        f2.f_2.m(node)
                        node.L = stateLayer
                    }
                    stateLayer.d(action, scope)
                }
                return Unit
             }

    
/**
 * Counts presses currently held: press adds one, release or cancel subtract one, other
 * interactions leave the count alone.
 */
private fun emitDefault(value: Any?): Any? {
                val event = value as Interaction
                val counter = v as Ref.IntRef
            when (event) {
                is PressInteraction.Press -> counter.element++
                is PressInteraction.Release -> counter.element--
                is PressInteraction.Cancel -> counter.element--
            }
            // Two overlapping presses give 2, still pressed after one release; the count can go
            // negative if releases outnumber presses.
            val pressed = counter.element > 0
            val node = u as q0.y4_2
            if (node.I != pressed) {
                node.I = pressed
                f2.f_2.n(node)
            }
            return Unit
    }

}
