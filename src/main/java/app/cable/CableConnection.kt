/*
 * Tracks one channel subscription over a WebSocket and turns incoming text frames into typed
 * server events. A single coroutine started in init collects eventFlow, parses frames with
 * CommandFactory, and routes confirmations, rejections and broadcasts by comparing their
 * identifier with channelIdentifier. Broadcasts are decoded by parseMessage and emitted on events,
 * while stateFlow moves between Idle, Subscribing, Confirmed, Rejected and Recovering. Several
 * delayed jobs (subscribe timeout, chat-action confirm, watchdog, reconnect) share mutable fields,
 * and when they fire they ask the socket to reconnect. cancelJobs and reset clear these jobs on
 * close or disconnect, and signal tells observers that something arrived.
 */
package app.cable

import app.api.dto.MessageDto
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import bridatec.ConversationStatus
import app.printing.PrinterDefaults
import app.websocket.WebSocketClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

internal class CableConnection(
    private val socket: WebSocketClient,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val eventFlow: StateFlow<WebSocketEvent>,
) {
    /**
     * All coroutines here, including the init collector, run on the given dispatcher inside the
     * caller's scope, so cancelling that scope stops them.
     */
    private val scope = scope + dispatcher
    private val json = PrinterDefaults.printer

    /**
     * With no subscribers, emitted events are not kept; with subscribers, up to 64 can wait before
     * emit suspends the collector.
     */
    private val eventQueue = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<ServerEvent> = eventQueue.asSharedFlow()

    private val stateFlow = MutableStateFlow(ConnectionState.Idle)
    val state: StateFlow<ConnectionState> = stateFlow.asStateFlow()

    /**
     * Counts consecutive subscribe timeouts; a matching confirmation sets it back to 0, and
     * subscribe uses it to pick the backoff.
     */
    private val confirmCount = MutableStateFlow(0)
    val confirmCounts: StateFlow<Int> = confirmCount.asStateFlow()

    /**
     * Carries no data and only tells observers that something arrived; each emit runs in its own
     * launched coroutine, so a slow observer cannot stall frame processing.
     */
    private val signal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val signals: SharedFlow<Unit> = signal.asSharedFlow()

    /** Logical identifier (not encoded) for matching. */
    var channelIdentifier: String? = null
    /**
     * Set true on a matching confirmation and false on rejection; scheduleConfirm requires it.
     */
    var subscribed = false

    /**
     * These fields hold pending timers; the timers that fire set their own field to null before
     * acting, so checks such as confirmJob != null see them as gone.
     */
    private var pingJob: Job? = null
    private var subscribeJob: Job? = null
    private var confirmJob: Job? = null
    private var watchdogJob: Job? = null
    private var reconnectJob: Job? = null

    init {
        scope.launch {
            eventFlow.collect { event ->
                when (event) {
                    is WebSocketEvent.Text -> {
                        // A PayloadException drops only this frame, and a null result from
                        // CommandFactory is skipped as well.
                        val command = try {
                            CommandFactory.parse(event.text)
                        } catch (e: PayloadException) {
                            Logger.w(LogCategory.CABLE) { "malformed frame ignored: ${e.message}" }
                            return@collect
                        } ?: return@collect

                        when (command) {
                            is Command.Confirmation -> {
                                // Only a confirm_subscription carrying our own encoded identifier
                                // counts; routed=false means a missing identifier is not accepted
                                // here.
                                if (command.type != "confirm_subscription" ||
                                    !matchesIdentifier(command.identifier, routed = false)
                                ) return@collect

                                // A confirmation ends the timeout streak and cancels the pending
                                // subscribe timeout, so that timeout cannot trigger a reconnect.
                                confirmCount.value = 0
                                subscribeJob?.cancel()
                                subscribeJob = null
                                subscribed = true
                                // compareAndSet only moves Subscribing to Confirmed; a
                                // confirmation arriving in another state leaves it unchanged, e.g.
                                // Recovering stays Recovering.
                                stateFlow.compareAndSet(
                                    ConnectionState.Subscribing,
                                    ConnectionState.Confirmed,
                                )

                                val encoded = command.identifier
                                scope.launch { signal.emit(Unit) }
                                Logger.d(LogCategory.CABLE) { "subscribed to $encoded" }
                            }

                            is Command.Rejection -> {
                                if (!matchesIdentifier(command.identifier, routed = false)) {
                                    return@collect
                                }
                                // Rejection stops the subscribe and confirm timers, then waits
                                // REJECT_RETRY_MS before asking for a reconnect; reset can cancel
                                // that wait through reconnectJob.
                                cancelJobs()

                                subscribed = false
                                stateFlow.value = ConnectionState.Rejected
                                Logger.w(LogCategory.CABLE) { "subscribe rejected" }
                                reconnectJob = scope.launch {
                                    delay(CableProtocol.REJECT_RETRY_MS)
                                    reconnectJob = null
                                    socket.requestReconnect("rejected")
                                }
                            }

                            is Command.Broadcast -> {
                                // Broadcasts accept a missing identifier (routed=true) as well as
                                // our encoded one.
                                if (!matchesIdentifier(command.identifier, routed = true)) {
                                    return@collect
                                }
                                // Any broadcast for this channel counts as the confirmation that
                                // scheduleConfirm waits for, so its timer is cancelled.
                                confirmJob?.cancel()
                                confirmJob = null

                                // Decoding errors from the message DTO drop the frame without
                                // touching state.
                                val parsed = try {
                                    parseMessage(command.message)
                                } catch (e: SerializationException) {
                                    Logger.w(LogCategory.CABLE) { "malformed frame ignored: ${e.message}" }
                                    return@collect
                                }

                                // parseMessage returns null for unknown or incomplete events;
                                // those are not emitted but still raise a signal.
                                if (parsed is ServerEvent) eventQueue.emit(parsed)
                                scope.launch { signal.emit(Unit) }
                            }
                        }
                    }

                    WebSocketEvent.Text.GAP -> {
                        scope.launch { signal.emit(Unit) }
                    }

                    WebSocketEvent.Connected -> signal.run { scope.launch { emit(Unit) } }
                    is WebSocketEvent.Pong -> startWatchdog()
                    is WebSocketEvent.Closed -> {
                        startWatchdog()
                        cancelJobs()
                        stateFlow.update { cur ->
                            when (cur) {
                                ConnectionState.Idle, ConnectionState.Rejected -> cur
                                else -> ConnectionState.Recovering
                            }
                        }
                    }

                    // Disconnected cancels every timer, including reconnect and watchdog, and
                    // returns state to Idle.
                    WebSocketEvent.Disconnected -> reset()
                    WebSocketEvent.Connecting -> Unit
                }
            }
        }
    }

    /**
     * Restarts a 10 s countdown. Each Pong calls this, so a reconnect is requested only after 10 s
     * pass with no Pong, unless reset cancels the countdown first.
     */
    internal fun startWatchdog() {
        watchdogJob?.cancel()

        watchdogJob = scope.launch {
            delay(10_000L)
            Logger.w(LogCategory.CABLE) { "no ping in 10000ms, reconnecting" }
            socket.requestReconnect("watchdog")
        }
    }

    private fun cancelReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
    }

    private fun cancelJobs() {
        subscribeJob?.cancel()
        subscribeJob = null
        confirmJob?.cancel()
        confirmJob = null
    }

    /**
     * Maps a channel event name to a ServerEvent, returning null and logging when the name is
     * unknown or a required id is missing. Example: conversation.typing_off with conversation {id:
     * 5, inbox_id: 2} and no is_private gives Typing(5, false, 2); with is_private true it is
     * dropped.
     */
    private fun parseMessage(event: ChannelEvent): ServerEvent? {
        val p = event.data
        return when (val kind = event.name) {
            "message.created" -> {
                // decodePayload can throw SerializationException, which the broadcast branch
                // catches.
                val message = decodePayload(p)
                val echoId = (p["echo_id"] as? JsonPrimitive)?.contentOrNull
                MessageCreated(message, echoId)
            }
            "message.updated" -> {
                MessageUpdated(decodePayload(p))
            }
            "conversation.typing_on", "conversation.typing_off" -> {
                // A missing or unparseable is_private counts as public.
                val isPrivate = (p["is_private"] as? JsonPrimitive)?.booleanOrNull == true
                val conversationObject = p["conversation"] as? JsonObject
                val convId = conversationObject?.let { readLong(it, "id") }

                if (isPrivate || convId == null) {
                    logDroppedEvent(kind)
                    null
                } else {
                    val inboxId = conversationObject?.let { readLong(it, "inbox_id") }
                    Typing(convId, kind.endsWith("_on"), inboxId)
                }
            }
            "conversation.updated" -> {
                val conversationId = readLong(p, "id")
                if (conversationId == null) {
                    logDroppedEvent(kind)
                    null
                } else {
                    ConversationUpdated(conversationId, readLong(p, "inbox_id"))
                }
            }
            "conversation.status_changed" -> {
                val conversationId = readLong(p, "id")
                if (conversationId == null) {
                    logDroppedEvent(kind)
                    null
                } else {
                    // ConversationStatus.from receives null when status is missing or not a
                    // primitive.
                    val status = ConversationStatus.from((p["status"] as? JsonPrimitive)?.contentOrNull)
                    ConversationStatusChanged(conversationId, status, readLong(p, "inbox_id"))
                }
            }
            else -> {
                logDroppedEvent(kind)
                null
            }
        }
    }

    /**
     * Returns false whenever channelIdentifier is unset. Because && binds tighter than ||, a frame
     * otherwise matches when it has no identifier and routed is true, or when its identifier
     * equals the encoded channelIdentifier.
     */
    private fun matchesIdentifier(ci: String?, routed: Boolean): Boolean {
        val myId = channelIdentifier ?: return false

        val ok = ci == null && routed ||
            ci == IdentifierCodec.encode(myId)
        if (!ok) {
            Logger.d(LogCategory.CABLE) { "foreign identifier ignored" }
        }
        return ok
    }

    private fun reset() {
        cancelJobs()
        cancelReconnect()
        watchdogJob?.cancel()
        watchdogJob = null
        stateFlow.value = ConnectionState.Idle
    }

    /**
     * Sends the subscribe command and arms a 10 s confirmation timeout. The first two timeouts in
     * a row reconnect at once; from the third, the reconnect waits with exponential backoff.
     */
    private fun subscribe() {
        val id = channelIdentifier ?: return
        cancelJobs()
        stateFlow.value = ConnectionState.Subscribing

        val cmd = buildJsonObject {
            put("command", "subscribe")
            put("identifier", IdentifierCodec.encode(id))
        }.toString()
        // The timeout below is armed even when sendText reports failure, so a failed send still
        // ends in a reconnect request.
        if (socket.sendText(cmd)) Logger.d(LogCategory.CABLE) { "subscribe sent" }
        else Logger.w(LogCategory.CABLE) { "subscribe not sent" }

        subscribeJob = scope.launch {
            delay(10_000L)
            subscribeJob = null
            confirmCount.update { it + 1 }
            val count = confirmCount.value

            if (count < 3) {
                Logger.w(LogCategory.CABLE) { "no confirm in 10000ms, reconnecting" }
                socket.requestReconnect("confirm_timeout")
            } else {
                // Example: count 3 gives 1000 ms, count 5 gives 4000 ms, and count 9 gives 64000,
                // which the cap cuts to 60000; coerceIn keeps the shift within 0..16.
                val backoffMs = minOf(1000L shl (count - 3).coerceIn(0, 16), 60_000L)
                Logger.w(LogCategory.CABLE) { "no confirm in 10000ms ($count in a row), reconnecting in ${backoffMs}ms" }
                cancelReconnect()
                
                reconnectJob = scope.launch {
                    delay(backoffMs)
                    reconnectJob = null
                    socket.requestReconnect("confirm_timeout")
                }
            }
        }
    }

    /**
     * Arms the chat-action confirm watchdog only when subscribed, Confirmed and given an actionId,
     * and otherwise cancels any pending one. A timer already running is kept, so repeated calls do
     * not push the deadline back.
     */
    private fun scheduleConfirm(actionId: String?) {
        if (!subscribed || actionId == null ||
            stateFlow.value != ConnectionState.Confirmed
        ) {
            confirmJob?.cancel()
            confirmJob = null
            return
        }

        if (confirmJob != null) return

        confirmJob = scope.launch {
            delay(CableProtocol.CONFIRM_WATCHDOG_MS)
            confirmJob = null
            Logger.w(LogCategory.CABLE) { "no chat-action confirm in ${CableProtocol.CONFIRM_WATCHDOG_MS}ms, reconnecting" }
            socket.requestReconnect("confirm_timeout")
        }
    }

    /**
     * Parses the message payload.
     */
    private fun decodePayload(payload: JsonObject): MessageDto {
        // Decodes with the shared PrinterDefaults.printer Json instance.
        return json.decodeFromJsonElement(MessageDto.serializer(), payload)
    }

    companion object {
        private fun logDroppedEvent(kind: String) {
            Logger.d(LogCategory.CABLE) { "event dropped: $kind" }
        }

        /**
         * Returns null when the key is missing, is not a primitive, or does not hold a whole
         * number.
         */
        private fun readLong(obj: JsonObject, key: String): Long? {
            return (obj[key] as? JsonPrimitive)?.longOrNull
        }
    }
}
