/*
 * Reacts to values collected for a CableConnection by updating the owner's shared state and jobs.
 * A collector built with kind 0 takes Boolean values, stores each as the owner's signal and
 * schedules a confirm; any other kind takes SocketEvent values. Socket lifecycle events reset the
 * owner and start or stop its watchdog. Text frames are decoded from JSON into control frames or
 * channel events and then acted on. Welcome leads to a subscribe, confirmation and rejection drive
 * the subscription state and the reject-count backoff, and matching channel events are parsed and
 * emitted on owner.events.
 */
package app.cable

import bridatec.LogLevel
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.websocket.ClosedEvent
import app.websocket.EmptyMapHolder
import app.websocket.FailedEvent
import app.websocket.SocketEvent
import app.websocket.TextFrame
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

class ReceiverCollector(
    private val owner: CableConnection,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind 0 collector receives anything other than a non-null
                // Boolean.
                owner.signal = value as Boolean
                owner.scheduleConfirm(owner.channelIdentifier)
            }
            else -> {
                val dto = value as SocketEvent
                when (dto) {
                    // EmptyMapHolder clears state and jobs but then starts the watchdog, unlike
                    // the closed and failed cases below, which stop it.
                    EmptyMapHolder -> {
                        owner.reset()
                        owner.cancelJobs()
                        owner.startWatchdog()
                    }
                    is ClosedEvent, is FailedEvent -> {
                        owner.reset()
                        owner.cancelJobs()
                        // The watchdog is cancelled and set to null so no timer outlives a closed
                        // or failed socket.
                        owner.watchdogJob?.cancel()
                        owner.watchdogJob = null
                    }
                    is TextFrame -> {
                        // Each text frame, pings included, calls startWatchdog before decoding,
                        // which is why the Ping branch below does nothing.
                        owner.startWatchdog()
                        val text = dto.text
                        // Malformed JSON and a top-level value that is not an object both yield
                        // null instead of throwing.
                        val root = try {
                            CableJson.json.decodeFromString(JsonElement.serializer(), text) as? JsonObject
                        } catch (e: Exception) {
                            null
                        }
                        val frame: Any? = if (root != null) {
                            val type = CableJson.stringOrNull(root["type"])
                            if (type != null) {
                                // An unknown type decodes to null. For disconnect, a missing or
                                // non-boolean reconnect field defaults to true.
                                when (type) {
                                    "confirm_subscription" ->
                                        ConfirmSubscription(CableJson.stringOrNull(root["identifier"]))
                                    "ping" -> Ping
                                    "disconnect" -> Disconnect(
                                        CableJson.stringOrNull(root["reason"]),
                                        (root["reconnect"] as? JsonPrimitive)?.booleanOrNull ?: true
                                    )
                                    "reject_subscription" ->
                                        RejectSubscription(CableJson.stringOrNull(root["identifier"]))
                                    "welcome" -> Welcome
                                    else -> null
                                }
                            } else {
                                // Channel broadcasts carry no type, only a message with an event name.
                                val message = root["message"] as? JsonObject
                                if (message != null) {
                                    val eventName = CableJson.stringOrNull(message["event"])
                                    if (eventName != null) {
                                        // A missing or non-object data field becomes an empty
                                        // JsonObject, so the event is still delivered.
                                        val data = message["data"] as? JsonObject ?: JsonObject(emptyMap())
                                        ChannelEvent(eventName, data, CableJson.stringOrNull(root["identifier"]))
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        when (frame) {
                            // Null covers bad JSON, unknown types and broadcasts without an event
                            // name, and these are only logged at debug level.
                            null -> logCable(LogLevel.DEBUG) { "undecodable frame" }
                            Welcome -> owner.sendSubscribe()
                            Ping -> {}
                            is ConfirmSubscription -> {
                                if (owner.matchesIdentifier(frame.identifier, false)) {
                                    val identifier = owner.channelIdentifier
                                    // Confirmation is acted on only while the owner still has a
                                    // channel identifier.
                                    if (identifier != null) {
                                        owner.resubscribeJob?.cancel()
                                        owner.confirmTimeoutJob?.cancel()
                                        // Resetting the count means the next rejection waits one
                                        // second again.
                                        owner.rejectCount.value = 0
                                        owner.subscriptionState.value = SubscriptionState.Confirmed
                                        logCable(LogLevel.INFO) { "subscription confirmed" }
                                        owner.confirmTimeoutJob = null
                                        owner.scheduleConfirm(identifier)
                                    }
                                }
                            }
                            is RejectSubscription -> {
                                if (owner.matchesIdentifier(frame.identifier, false)) {
                                    owner.clearSubscription()
                                    owner.subscriptionState.value = SubscriptionState.Rejected
                                    owner.rejectCount.update { it + 1 }
                                    // Exponential backoff, capped at one minute.
                                    var backoff = 1000L shl (owner.rejectCount.value - 1).coerceIn(0, 16)
                                    if (backoff > 60000L) {
                                        backoff = 60000L
                                    }
                                    logCable(LogLevel.WARN) { "subscription rejected, reconnecting in ${backoff}ms" }
                                    owner.reset()
                                    // The delayed resubscribe runs in owner.scope and is stored in
                                    // reconnectJob after reset has run.
                                    owner.reconnectJob = owner.scope.launch {
                                        delay(backoff)
                                        owner.sendSubscribe()
                                    }
                                }
                            }
                            is Disconnect -> {
                                // Reasons not found in DisconnectReasons.known are logged and
                                // reported as other.
                                val reason = if (frame.reason in DisconnectReasons.known) frame.reason!! else "other"
                                logCable(LogLevel.WARN) { "server disconnect reason=$reason reconnect=${frame.reconnect}" }
                                // When reconnecting is allowed, the frame is only logged.
                                // Otherwise everything is torn down, socket reconnection is
                                // disabled and the listener is told the reason.
                                if (!frame.reconnect) {
                                    owner.reset()
                                    owner.cancelJobs()
                                    owner.watchdogJob?.cancel()
                                    owner.watchdogJob = null
                                    owner.socket.setReconnectEnabled(false)
                                    owner.listener.onServerDisconnect(reason)
                                }
                            }
                            is ChannelEvent -> {
                                if (owner.matchesIdentifier(frame.identifier, true)) {
                                    val event = try {
                                        owner.parseEvent(frame)
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        logCable(LogLevel.WARN) { "event ${frame.name} failed to parse" }
                                        null
                                    }
                                    // parseEvent may return null, and then nothing is emitted.
                                    if (event != null) {
                                        owner.events.emit(event)
                                    }
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the message only when the level is loggable. A lambda that throws an Exception is logged
 * as a fixed placeholder instead of failing the caller.
 */
private inline fun logCable(level: LogLevel, message: () -> String) {
    if (Logger.isLoggable(level)) {
        val text = try {
            message()
        } catch (e: Exception) {
            "<log message failed>"
        }
        Logger.log(level, LogCategory.CABLE, null, text)
    }
}
