/*
 * Bridges a WebSocket connection's callbacks to an event channel, and round-trips a small record
 * through a newline-delimited text format. The second constructor stores a ConnectionState,
 * EventProducer and AtomicBoolean, which onOpen, onClosed and onFailure cast back, so those
 * methods expect instances built that way. Each callback first returns if GenerationGuard.isStale
 * flags the generation. It then logs, updates the shared socket slot and offers an event to the
 * producer's channel, and on close or failure it also closes the producer. The TextSource
 * constructor reads what writeTo writes: generation, startNanos, a body flag, a header count and
 * one header per line.
 */
package app.websocket

import cache.ResponseFieldInitializer
import channels.EventProducer
import com.google.android.gms.internal.measurement.k4_2
import bridatec.LogLevel
import guard.GenerationGuard
import http.HeaderList
import http.HttpResponse
import imaging.BitmapConfigs
import io.TextSink
import io.TextSource
import logging.LogTag
import app.chat.logging.Logger
import socket.SocketConnection
import throttle.LogThrottle
import wsstate.ConnectionState
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class WebSocketEventRecord {

    /**
     * What each field holds depends on the constructor: with the listener constructor these are
     * the connection state, event producer and cancel flag; with the other two, connection and
     * streamHolder are Lazy values and cancelFlag holds headers.
     */
    val connection: Any
    val streamHolder: Any
    val generation: Long
    val startNanos: Long
    val hasBody: Boolean
    val cancelFlag: Any

    constructor(d0: TextSource) {
        connection = lazy(LazyThreadSafetyMode.NONE, ResponseFieldInitializer(this, 0))
        streamHolder = lazy(LazyThreadSafetyMode.NONE, ResponseFieldInitializer(this, 1))
        // Lines are read in the order writeTo writes them; a non-numeric line throws
        // NumberFormatException.
        generation = d0.readLineStrict(Long.MAX_VALUE).toLong()
        startNanos = d0.readLineStrict(Long.MAX_VALUE).toLong()
        // Any positive number means a body; writeTo only writes 1 or 0.
        hasBody = d0.readLineStrict(Long.MAX_VALUE).toInt() > 0
        val headers = kotlin.jvm.internal.b0_2(1, false)
        val size = d0.readLineStrict(Long.MAX_VALUE).toInt()
        repeat(size) {
            val line = d0.readLineStrict(Long.MAX_VALUE)
            val configs = BitmapConfigs.validConfigs
            // Splits at the first colon, so "X-Id: a:b" gives name "X-Id" and value " a:b", with
            // the leading space kept because only the name is trimmed.
            val doubleColonIndex = line.indexOf(':')
            if (doubleColonIndex == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }
            val name = line.substring(0, doubleColonIndex).trim()
            headers.d(name, line.substring(doubleColonIndex + 1))
        }
        cancelFlag = headers.e()
    }

    constructor(
        state: ConnectionState,
        generation: Long,
        producer: EventProducer,
        startNanos: Long,
        hasBody: Boolean,
        cancel: AtomicBoolean
    ) {
        connection = state
        streamHolder = producer
        this.generation = generation
        this.startNanos = startNanos
        this.hasBody = hasBody
        cancelFlag = cancel
    }

    constructor(n: HttpResponse) {
        connection = lazy(LazyThreadSafetyMode.NONE, ResponseFieldInitializer(this, 0))
        streamHolder = lazy(LazyThreadSafetyMode.NONE, ResponseFieldInitializer(this, 1))
        // Here the two fields hold the response's sent and received millisecond timestamps.
        generation = n.sentAtMillis
        startNanos = n.receivedAtMillis

        hasBody = n.body != null
        cancelFlag = n.headers
    }

    fun onOpen(g: SocketConnection, n: HttpResponse?) {
        val connectivity = connection as ConnectionState
        // A stale generation returns before logging, touching the socket slot or emitting an
        // event.
        if (GenerationGuard.isStale(connectivity, generation)) return
        if (Logger.isEnabled(LogLevel.INFO)) {
            // If building the message throws, this placeholder is logged instead.
            var message = "<log message failed>"
            try {
                // Converts elapsed nanoseconds to milliseconds: start 1_000_000_000 and now
                // 1_250_000_000 give 250.
                message = "open gen=$generation ms=${(System.nanoTime() - startNanos) / 1_000_000}"
            } catch (ex: Exception) {
                // keep the placeholder message
            }
            Logger.log(LogLevel.INFO, LogTag.WS, null, message)
        }
        val connectionState = connectivity.activeSocket as AtomicReference<ActiveSocket?>
        // Compare-and-set loop that installs this socket unless the slot holds a newer generation:
        // a slot at gen 5 is kept for gen 4 and replaced for gen 5 or higher. It retries if
        // another thread changed the slot between get and compareAndSet.
        while (true) {
            val current = connectionState.get()
            val next = if (current == null || generation >= current.generation) ActiveSocket(generation, g) else current
            if (connectionState.compareAndSet(current, next)) break
        }
        val job = streamHolder as EventProducer
        // The boolean result of offer goes to checkDelivery together with a label for this event.
        ConnectionState.checkDelivery(connectivity, job.channel.offer(OpenedEvent), "Opened")
    }

    fun onClosed(g: SocketConnection, code: Int, reason: String) {
        val job = streamHolder as EventProducer
        val connectivity = connection as ConnectionState
        if (GenerationGuard.isStale(connectivity, generation)) return
        if (Logger.isEnabled(LogLevel.INFO)) {
            var message = "<log message failed>"
            try {
                message = "closed gen=$generation code=$code reason=$reason"
            } catch (ex: Exception) {
                // keep the placeholder message
            }
            Logger.log(LogLevel.INFO, LogTag.WS, null, message)
        }
        // The socket is released and the Closed event offered before the producer is closed, so
        // the event is queued ahead of the close.
        ConnectionState.releaseSocket(connectivity, generation)
        ConnectionState.checkDelivery(
            connectivity,
            job.channel.offer(ClosedEvent(code, reason)),
            "Closed"
        )
        job.close(null)
    }

    fun onFailure(g: SocketConnection, e: Exception, n: HttpResponse?) {
        val job = streamHolder as EventProducer
        val connectivity = connection as ConnectionState
        if (GenerationGuard.isStale(connectivity, generation)) return

        // Cancellation is checked first, then a failure for the generation already recorded as
        // closed; both only log at debug, and anything else logs at warn.
        val cancelled = (cancelFlag as AtomicBoolean).get()
        // The response code, or "-" when no response was given.
        val httpCode: Any = n?.code ?: "-"
        var message = "<log message failed>"

        when {
            cancelled -> {
                if (Logger.isEnabled(LogLevel.DEBUG)) {
                    try {
                        message = "cancelled gen=$generation"
                    } catch (ex: Exception) {
                        // keep the placeholder message
                    }
                    Logger.log(LogLevel.DEBUG, LogTag.WS, null, message)
                }
            }

            generation == (connectivity.closedGeneration as AtomicLong).get() -> {
                if (Logger.isEnabled(LogLevel.DEBUG)) {
                    try {
                        message = "fail after close gen=$generation ex=${k4_2.E(e)}"
                    } catch (ex: Exception) {
                        // keep the placeholder message
                    }
                    Logger.log(LogLevel.DEBUG, LogTag.WS, null, message)
                }
            }

            else -> {
                // With the body flag set, warnings pass through the failure throttle keyed by root
                // exception class and HTTP code; an IOException caused by a SocketTimeoutException
                // with no response gives "wsfail SocketTimeoutException -".
                if (hasBody) {
                    // walk at most 16 causes down to the root exception
                    var root: Throwable = e
                    var depth = 0
                    // The 16-step cap ends the walk even if the cause chain loops.
                    while (depth < 16) {
                        val cause = root.cause ?: break
                        root = cause
                        depth++
                    }
                    // When admit returns null the warning is dropped; otherwise its result is
                    // appended after the HTTP code.
                    val key = "wsfail ${root::class.java.simpleName} $httpCode"
                    (connectivity.failureThrottle as LogThrottle).admit(key)?.let { dedup ->
                        if (Logger.isEnabled(LogLevel.WARN)) {
                            try {
                                message = "fail gen=$generation ex=${k4_2.E(e)} http=$httpCode$dedup"
                            } catch (ex: Exception) {
                                // keep the placeholder message
                            }
                            Logger.log(LogLevel.WARN, LogTag.WS, null, message)
                        }
                    }
                } else {
                    if (Logger.isEnabled(LogLevel.WARN)) {
                        try {
                            message = "fail gen=$generation ex=${k4_2.E(e)} http=$httpCode"
                        } catch (ex: Exception) {
                            // keep the placeholder message
                        }
                        Logger.log(LogLevel.WARN, LogTag.WS, null, message)
                    }
                }
            }
        }

        // Every non-stale failure, cancelled or not, releases the socket, offers a FailedEvent and
        // closes the producer.
        ConnectionState.releaseSocket(connectivity, generation)
        ConnectionState.checkDelivery(connectivity, job.channel.offer(FailedEvent(e)), "Failed")
        job.close(null)
    }

    fun writeTo(c0: TextSink) {
        // cancelFlag is cast to HeaderList, so this expects an instance whose cancelFlag holds
        // headers.
        val cancelFlag = cancelFlag as HeaderList
        c0.writeDecimal(generation)
        c0.writeByte(10)
        c0.writeDecimal(startNanos)
        c0.writeByte(10)
        c0.writeDecimal(if (hasBody) 1L else 0L)
        c0.writeByte(10)
        // The count goes before the headers so the reader knows how many lines follow.
        c0.writeDecimal(cancelFlag.size().toLong())
        c0.writeByte(10)
        repeat(cancelFlag.size()) { index ->
            c0.writeText(cancelFlag.name(index))
            // Written as "name: value"; reading back trims only the name, so the value comes back
            // with a leading space.
            c0.writeText(": ")
            c0.writeText(cancelFlag.value(index))
            c0.writeByte(10)
        }
    }
}
