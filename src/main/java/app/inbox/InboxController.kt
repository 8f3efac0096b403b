package app.inbox

import app.api.dto.MessageDto
import app.cable.CallableEngine
import app.cable.ConversationStatusChanged
import app.cable.ConversationUpdated
import app.cable.MessageCreated
import app.cable.MessageUpdated
import app.cable.ServerEvent
import app.cable.Typing
import bridatec.LogLevel
import app.database.QueryTask
import app.db.entity.ConversationEntity
import app.db.entity.MessageEntity
import app.lambdas.BackgroundWorkCoroutine
import app.lastseen.PeriodicTask
import app.listener.BatchHandler
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.repository.RepositoryCoordinator
import app.settings.SettingsStore
import app.sync.BatchSyncContinuation
import app.sync.LoterryRequester
import app.sync.Transport
import app.time.Clock
import ssl.socket.CoroutineUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Filters real-time server events down to the local inbox and routes each kind of event to its own
 * handler. It also keeps per-conversation typing flags and their periodic jobs, and exposes its
 * state as read-only StateFlow views backed by private or internal mutable flows.
 */
class InboxController(
    private val repository: RepositoryCoordinator,
    private val callableEngine: CallableEngine,
    val feed: Flow<ServerEvent>,
    private val settings: SettingsStore,
    private val clock: Clock,
    private val transport: Transport,
    private val requester: LoterryRequester,
    private val localId: Long,
    private val batchHandler: BatchHandler?,
) {
    /**
     * Maps a conversation id to its latest typing flag, as reported by Typing events. It is
     * internal, so code outside this class may also write to it.
     */
    internal val statusFlow = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    val statusView: StateFlow<Map<Long, Boolean>> = statusFlow.asStateFlow()

    private val countFlow = MutableStateFlow(0)
    val countView: StateFlow<Int> = countFlow.asStateFlow()

    private val activeFlow = MutableStateFlow(false)
    val activeView: StateFlow<Boolean> = activeFlow.asStateFlow()

    private var started = false
    private var lastId: String? = null

    /**
     * Holds at most one periodic job per conversation id, and every access is guarded by
     * synchronized(jobs).
     */
    private val jobs = HashMap<Long, Job>()

    @Volatile
    internal var sequence = 0L

    @Volatile
    private var scope: CoroutineScope? = null

    /**
     * The scope and the started flag are stored before any coroutine is launched, so reset() sees
     * started as true once work exists. Six coroutines are launched, and each one gets this
     * controller.
     */
    fun start(scope: CoroutineScope) {
        this.scope = scope
        this.started = true
        val ps = scope
        ps.launch { BackgroundWorkCoroutine(11, this@InboxController).execute() }
        scope.launch { RealtimeWatcher(this@InboxController, 0)() }
        scope.launch { RealtimeWatcher(this@InboxController, 1)() }
        scope.launch { FlowCollectJob(this@InboxController, scope, 0)() }
        scope.launch { RealtimeWatcher(this@InboxController, 3)() }
        scope.launch { FlowCollectJob(this@InboxController, scope, 1)() }
    }

    /**
     * Synchronized, so two overlapping resets cannot both see started as true. Only a started
     * controller marks the network unavailable and launches work on the engine's own scope. Every
     * call then clears lastId, the status map and the active flag.
     */
    @Synchronized
    fun reset() {
        if (this.started) {
            repository.setNetworkAvailable(false)
            val socket = this.callableEngine
            socket.scope.launch { BackgroundWorkCoroutine(4, socket).execute() }
        }
        this.started = false
        this.lastId = null
        this.statusFlow.value = emptyMap()
        this.activeFlow.value = false
    }

    /**
     * MessageCreated forwards its echoId, while MessageUpdated passes null. The other event kinds
     * go through runWithAck, except Typing, which does its own inbox check.
     */
    internal suspend fun handleEvent(event: ServerEvent, seq: Long, scope: CoroutineScope) {
        when (event) {
            is MessageCreated -> sendRequest(event.message, echoId = event.echoId, seq, scope)
            is MessageUpdated -> sendRequest(event.message, echoId = null, seq, scope)
            is ConversationStatusChanged ->
                runWithAck(event.id, event.inboxId, scope, SubscribeRequest(this, seq, event, null))
            is ConversationUpdated ->
                runWithAck(event.id, event.inboxId, scope, RefreshConversation(1, null))
            is Typing -> {
                // Without an inbox on the event, resolve it from the stored conversation
                val inbox = event.inboxId
                    ?: (CoroutineUtil.runQuery(QueryTask(event.id, 2), requester.database, true, false) as ConversationEntity?)?.inboxId
                when {
                    // An unresolved inbox is treated like a foreign one and dropped, with a
                    // message only when DEBUG logging is on.
                    inbox == null || inbox != localId ->
                        if (Logger.isEnabled(LogLevel.DEBUG)) {
                            val message = try {
                                "event dropped: other inbox"
                            } catch (e: Exception) {
                                null
                            }
                            Logger.log(LogLevel.DEBUG, LogCategory.CABLE, null, message)
                        }
                    else -> {
                        val convId = event.id
                        val on = event.on
                        // Replace any job already tracked for this conversation
                        synchronized(jobs) {
                            // Cancelling first keeps one periodic task per conversation. An "off"
                            // event leaves no job behind, and an "on" event restarts the task from
                            // scratch.
                            jobs.remove(convId)?.cancel(null)
                            if (on) {
                                jobs[convId] = scope.launch(block = PeriodicTask(
                                    this, convId, null, 4,
                                ))
                            }
                        }
                        // The previous map is never mutated. An empty map becomes an immutable
                        // single entry, and otherwise a copy is made that keeps insertion order.
                        // For example, {7=true} followed by conversation 9 going off gives
                        // {7=true, 9=false}, so "off" entries stay in the map as false instead of
                        // being removed.
                        statusFlow.update { current ->
                            if (current.isEmpty()) {
                                Collections.singletonMap(convId, on)
                            } else {
                                LinkedHashMap(current).apply { put(convId, on) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A message without an id cannot be keyed, so it is dropped before any database lookup.
     */
    private suspend fun sendRequest(
        message: MessageDto, echoId: String?, seq: Long, scope: CoroutineScope,
    ) {
        val messageId = message.id
        if (messageId == null) {
            if (Logger.isEnabled(LogLevel.DEBUG)) {
                val text = try {
                    "event dropped: no id"
                } catch (e: Exception) {
                    null
                }
                Logger.log(LogLevel.DEBUG, LogCategory.CABLE, null, text)
            }
            return
        }
        // The message's inboxId may be null, and runWithAck then falls back to the stored
        // conversation's inbox.
        runWithAck(messageId, message.inboxId, scope, BatchSyncContinuation(message, this, seq, echoId, null))
    }

    /**
     * Hands the handler a one-element list. CancellationException is rethrown so that coroutine
     * cancellation still propagates, while any other failure is logged only by its exception class
     * name.
     */
    private suspend fun dispatchBatch(message: MessageEntity) {
        val handler = batchHandler ?: return
        try {
            handler.handle(listOf(message))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isEnabled(LogLevel.WARN)) {
                val text = try {
                    "listener failed ${e::class.java.simpleName}"
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.SYNC, null, text)
            }
        }
    }

    private suspend fun runWithAck(
        conversationId: Long,
        inboxId: Long?,
        scope: CoroutineScope,
        block: suspend () -> Unit,
    ) {
        // The stored conversation is always queried, even when the event names an inbox, because
        // its presence decides whether the block runs.
        val convInbox = (CoroutineUtil.runQuery(QueryTask(conversationId, 2), requester.database, true, false) as ConversationEntity?)?.inboxId
        val effectiveInbox = inboxId ?: convInbox
        // If the event's inbox is null and no conversation is stored, nothing matches and the
        // event is dropped.
        if (effectiveInbox == null || effectiveInbox != localId) {
            if (Logger.isEnabled(LogLevel.DEBUG)) {
                val message = try {
                    "event dropped: other inbox"
                } catch (e: Exception) {
                    null
                }
                Logger.log(LogLevel.DEBUG, LogCategory.CABLE, null, message)
            }
            return
        }
        // Conversation not stored locally: launch a separate job instead of running the block
        if (convInbox == null) {
            scope.launch { RealtimeWatcher(this@InboxController, 5)() }
            return
        }
        block()
    }
}
