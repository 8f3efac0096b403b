/*
 * Keeps a WebSocket connected while it is wanted. Socket events, network changes, watchdog ticks
 * and public calls become commands on one unlimited channel, and one coroutine launched by start()
 * handles them in order. Each Input is matched against the current SocketMachine state to pick a
 * Transition. The new state is stored and published on state before the transition's effects run,
 * so the effects see the new state. Effects launch or cancel the connect, retry, close-timeout and
 * watchdog jobs, which feed more inputs back into the channel. Queued commands are only processed
 * after start() has been called.
 */
package app.websocket

import app.chat.flow.k_2
import app.chat.flow.m0_2
import context.AppScope
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.printing.MultiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.chat.attach.ConnectivityObserver
import bridatec.LogLevel
import ra.SocketHolder
import x1.Names

/**
 * WebSocket client driven by [SocketMachine]: inputs are queued on [commandChannel],
 * turned into transitions, and the resulting effects are executed here.
 */
class WebSocketClient(
    private val connectionHolder: SocketHolder,
    private val config: ConnectivityObserver,
    scope: AppScope) {

    /**
     * Each job field holds the latest launched job of its kind. Launching a new one cancels the
     * previous job first, so at most one job per kind is tracked.
     */
    private var connectJob: Job? = null
    private var retryJob: Job? = null
    private var closeJob: Job? = null
    private var watchdogJob: Job? = null

    // Seconds without activity while connected
    private var silenceTicks = 0
    /**
     * Counts retries since the last reset. It is passed to SocketMachine.retry through a lambda
     * and reset on DesiredChanged(Started), after a stable connection, or when the network comes
     * back during WaitingRetry.
     */
    private var retryAttempt = 0
    /**
     * Guards start() so the consumer loop and the network collectors are launched only once.
     */
    private var started = false
    /**
     * Counts closes or failures that ended in WaitingRetry. It is reset on Opened and on
     * DesiredChanged(Started). Once it reaches 3, retry churn is logged at DEBUG instead of INFO.
     */
    private var failureCount = 0

    // Holds the time the current connection was opened
    private val sendBuffer = MultiHelper(10)
    /**
     * Owns the current state and desired value. Both are read and written only in handleInput and
     * the helpers it calls, except for the reads in onNetworkAvailable and onWatchdogTick.
     */
    private val stateMachine = SocketMachine()
    private val scope: CoroutineScope = scope

    /**
     * Wall-clock milliseconds. It is used to stamp Opened and to measure how long a connection
     * stayed up.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Unlimited capacity means send never suspends and trySend does not fail for lack of room
     * while the channel is open. Callers outside coroutines therefore use trySend.
     */
    private val commandChannel = Channel<Any>(Channel.UNLIMITED)

    /**
     * Seeded with the machine's initial state. It is updated after every transition, including
     * ones that keep the same state.
     */
    private val stateFlow = MutableStateFlow(stateMachine.state)
    val state: StateFlow<SocketState> = stateFlow.asStateFlow()

    /**
     * No replay, with room for 256 buffered events. When that room is used up by slow subscribers,
     * emit suspends the socket callback.
     */
    private val events = MutableSharedFlow<SocketEvent>(replay = 0, extraBufferCapacity = 256)
    val socketEvents: SharedFlow<SocketEvent> = events.asSharedFlow()

    /**
     * Replays the last status to new collectors and keeps up to 8 more. Overflow drops the oldest,
     * so emit never suspends.
     */
    private val messageFlow = MutableSharedFlow<SocketStatus>(1, 8, BufferOverflow.DROP_OLDEST)
    val messages: SharedFlow<SocketStatus> = messageFlow.asSharedFlow()

    private val networkAvailableFlow = MutableStateFlow(false)
    /**
     * Duplicate consecutive values are filtered, so onNetworkAvailable fires only on a change to
     * true.
     */
    val networkState: Flow<Boolean> = k_2(2, networkAvailableFlow).distinctUntilChanged()

    // StartWatchdog effects only start the watchdog while this is set
    private var running = true

    /**
     * Callback given to connectionHolder.connect. It translates socket events into commands, then
     * re-emits the raw event to socketEvents subscribers.
     */
    private suspend fun onSocketEvent(event: SocketEvent) {
        when (event) {
            SocketOpened -> {
                // Activity is queued before Opened, so the silence counter is cleared before the
                // Connected transition starts the watchdog.
                commandChannel.send(ActivityCommand)
                commandChannel.send(InputCommand(Opened(clock())))
            }

            is SocketMessage -> commandChannel.send(ActivityCommand)

            is SocketClosed -> commandChannel.send(InputCommand(Closed(event.code)))

            is SocketFailure -> commandChannel.send(InputCommand(Failed(event.error)))
        }
        // Runs after the command is queued. Subscribers may therefore see the event before
        // handleInput has processed it.
        events.emit(event)
    }

    /**
     * Runs only on the command loop, one input at a time. It updates counters, computes the
     * transition from the current state, stores and publishes the new state, and then executes
     * each effect in list order.
     */
    private suspend fun handleInput(input: Input) {
        // Starting fresh clears the backoff and quiet mode before this input's transition is
        // computed.
        if (input is DesiredChanged && input.desired == Desired.Started) {
            failureCount = 0
            retryAttempt = 0
        }

        // After repeated failures, connect/retry churn is logged at DEBUG only
        val quiet = failureCount >= 3

        if (input is DesiredChanged) {
            if (Logger.isEnabled(LogLevel.INFO)) {
                val message = try {
                    "desired=${input.desired}"
                } catch (e: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.INFO, LogCategory.WS, null, message)
            }
        }

        if (input is Opened) {
            // Records the open time so a later close can tell whether the connection was stable.
            sendBuffer.value = input.at
            failureCount = 0
        }

        // Any end of a connection also drops a pending close-timeout, so a stale CloseTimedOut is
        // not queued later.
        if (input is Closed || input is Failed || input is CloseTimedOut) {
            closeJob?.cancel()
            closeJob = null

            val now = clock()
            val openedAt = sendBuffer.value as Long?
            val stable: Boolean
            if (openedAt != null) {
                // Example: opened at 1000 and closed at 31000 gives 30000 ms, which counts as
                // stable and resets retryAttempt to 0. A close at 30999 does not.
                stable = now - openedAt >= 30_000L
                sendBuffer.value = null
            } else {
                stable = false
            }
            // A connection that stayed up for at least 30s resets the backoff
            if (stable) {
                retryAttempt = 0
            }
        }

        val from = stateMachine.state
        // Deferred so that retryAttempt grows only when SocketMachine.retry invokes the lambda,
        // not on every input.
        val nextAttempt = { ++retryAttempt }

        if (input is DesiredChanged) {
            // Desired is stored before the transition is chosen. Every branch below therefore
            // reads the new value through stateMachine.desired.
            stateMachine.desired = input.desired
        }

        val transition = when (from) {
            Idle -> when (input) {
                is DesiredChanged -> when (stateMachine.desired) {
                    Desired.Started -> SocketMachine.connect()
                    // Stopping while already idle is a no-op with no effects.
                    Desired.Stopped -> Transition(Idle, emptyList())
                }

                is Opened, is Closed, is Failed, is RetryNow, is Reconnect, is CloseTimedOut ->
                    stateMachine.invalid(input)
            }

            Connecting -> when (input) {
                is DesiredChanged -> when (stateMachine.desired) {
                    Desired.Started -> stateMachine.invalid(input)
                    // Abort runs after the state becomes Closing, so it queues Closed(1000). That
                    // second input then takes Closing to Idle.
                    Desired.Stopped -> Transition(Closing, listOf(Abort))
                }

                is Opened -> Transition(
                    Connected(input.at),
                    listOf(PublishStatus(SocketMachine.STATUS_CONNECTED), StartWatchdog)
                )

                is Closed -> {
                    val effects = listOf(PublishStatus(SocketMachine.STATUS_CLOSED))
                    when (stateMachine.desired) {
                        Desired.Started -> {
                            val retry = SocketMachine.retry(nextAttempt)
                            Transition(retry.state, effects + retry.effects)
                        }

                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is Failed -> {
                    val effects = listOf(PublishStatus(SocketMachine.STATUS_FAILED))
                    when (stateMachine.desired) {
                        Desired.Started -> {
                            val retry = SocketMachine.retry(nextAttempt)
                            Transition(retry.state, effects + retry.effects)
                        }

                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is RetryNow, is Reconnect, is CloseTimedOut -> stateMachine.invalid(input)
            }

            is Connected -> when (input) {
                is DesiredChanged -> when (stateMachine.desired) {
                    Desired.Started -> stateMachine.invalid(input)
                    // The watchdog stops here so a silent close handshake cannot trigger another
                    // Reconnect.
                    Desired.Stopped -> Transition(Closing, listOf(CloseSocket(), StopWatchdog))
                }

                is Closed -> {
                    val effects = listOf(PublishStatus(SocketMachine.STATUS_CLOSED), StopWatchdog)
                    when (stateMachine.desired) {
                        Desired.Started -> {
                            val retry = SocketMachine.retry(nextAttempt)
                            Transition(retry.state, effects + retry.effects)
                        }

                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is Failed -> {
                    val effects = listOf(PublishStatus(SocketMachine.STATUS_FAILED), StopWatchdog)
                    when (stateMachine.desired) {
                        Desired.Started -> {
                            val retry = SocketMachine.retry(nextAttempt)
                            Transition(retry.state, effects + retry.effects)
                        }

                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is Reconnect -> Transition(Closing, listOf(CloseSocket()))

                is Opened, is RetryNow, is CloseTimedOut -> stateMachine.invalid(input)
            }

            is WaitingRetry -> when (input) {
                is DesiredChanged -> when (stateMachine.desired) {
                    Desired.Started -> stateMachine.invalid(input)
                    Desired.Stopped -> Transition(Idle, listOf(CancelRetry))
                }

                is RetryNow -> SocketMachine.connect()

                is Opened, is Closed, is Failed, is Reconnect, is CloseTimedOut ->
                    stateMachine.invalid(input)
            }

            // While Closing, DesiredChanged only records the new desired value. The eventual
            // Closed, Failed or CloseTimedOut then connects again or goes idle according to it.
            // For example, stop followed by start while closing ends in Connecting.
            Closing -> when (input) {
                is DesiredChanged -> Transition(stateMachine.state, emptyList())

                is Closed -> {
                    val effects = stateMachine.closedEffects()
                    when (stateMachine.desired) {
                        // Reaching Closing from a Reconnect keeps desired as Started, so the close
                        // is followed straight away by a fresh Connect.
                        Desired.Started -> Transition(Connecting, effects + SocketMachine.connect().effects)
                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is Failed -> {
                    val effects = stateMachine.closedEffects()
                    when (stateMachine.desired) {
                        Desired.Started -> Transition(Connecting, effects + SocketMachine.connect().effects)
                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is CloseTimedOut -> {
                    // A close that did not finish within 500 ms is aborted first. By the time
                    // Abort runs, the state is already Connecting or Idle, so it does not queue
                    // another Closed.
                    val effects = listOf(Abort) + stateMachine.closedEffects()
                    when (stateMachine.desired) {
                        Desired.Started -> Transition(Connecting, effects + SocketMachine.connect().effects)
                        Desired.Stopped -> Transition(Idle, effects)
                    }
                }

                is Opened, is RetryNow, is Reconnect -> stateMachine.invalid(input)
            }
        }

        val to = transition.state
        // The state is set before effects execute, which Abort relies on when it checks for
        // Closing.
        stateMachine.state = to

        val fromName = Names.state(from)
        val toName = Names.state(to)
        if (fromName != toName) {
            val message = "state $fromName->$toName on=${Names.input(input)}"
            // A Connecting to WaitingRetry cycle in either direction counts as flapping. Once
            // quiet, these state lines drop to DEBUG.
            val flapping = from is Connecting && to is WaitingRetry || from is WaitingRetry && to is Connecting
            if (quiet && flapping) {
                if (Logger.isEnabled(LogLevel.DEBUG)) {
                    Logger.log(LogLevel.DEBUG, LogCategory.WS, null, message)
                }
            } else {
                if (Logger.isEnabled(LogLevel.INFO)) {
                    Logger.log(LogLevel.INFO, LogCategory.WS, null, message)
                }
            }
        }

        // Published on every input, even when the state did not change.
        stateFlow.value = to

        val reason = (input as? Reconnect)?.reason ?: "user"

        for (effect in transition.effects) {
            when (effect) {
                Connect -> {
                    // Any earlier connect attempt is cancelled, so only one connect coroutine
                    // delivers events at a time.
                    connectJob?.cancel()
                    connectJob = scope.launch {
                        connectionHolder.connect(quiet) { event -> onSocketEvent(event) }
                    }
                }

                is CloseSocket -> {
                    if (Logger.isEnabled(LogLevel.INFO)) {
                        val message = try {
                            "closing code=1000 reason=$reason"
                        } catch (e: Exception) {
                            "<log message failed>"
                        }
                        Logger.log(LogLevel.INFO, LogCategory.WS, null, message)
                    }
                    val socket = connectionHolder.activeSocket.get()
                    if (socket != null) {
                        // Marks which socket is being closed on purpose before the close frame is
                        // sent.
                        connectionHolder.closingId.set(socket.id)
                        socket.webSocket.close(1000, reason)
                    }
                    closeJob?.cancel()
                    // If no Closed or Failed arrives within 500 ms, CloseTimedOut drives the
                    // Closing state forward. The close-timeout job is cancelled when a close or
                    // failure is handled.
                    closeJob = scope.launch {
                        delay(500)
                        commandChannel.send(InputCommand(CloseTimedOut("Close Timeout")))
                    }
                }

                Abort -> {
                    connectJob?.cancel()
                    connectJob = null
                    closeJob?.cancel()
                    closeJob = null
                    if (stateMachine.state == Closing) {
                        // Completes the Closing state without waiting for the socket. It is only
                        // queued when this transition itself entered Closing.
                        commandChannel.trySend(InputCommand(Closed(1000)))
                    }
                }

                is ScheduleRetry -> {
                    val attempt = effect.attempt
                    val delayMs = effect.delayMs
                    val message = "retry attempt=$attempt in=$delayMs"
                    if (quiet) {
                        if (Logger.isEnabled(LogLevel.DEBUG)) {
                            Logger.log(LogLevel.DEBUG, LogCategory.WS, null, message)
                        }
                    } else {
                        if (Logger.isEnabled(LogLevel.INFO)) {
                            Logger.log(LogLevel.INFO, LogCategory.WS, null, message)
                        }
                    }
                    // Replaces any pending retry. At most one RetryNow timer is tracked at a time.
                    retryJob?.cancel()
                    retryJob = scope.launch {
                        delay(delayMs)
                        commandChannel.send(InputCommand(RetryNow))
                    }
                }

                CancelRetry -> {
                    retryJob?.cancel()
                    retryJob = null
                }

                StartWatchdog -> {
                    // While running is false, Connected proceeds without a watchdog.
                    if (running) {
                        startWatchdog()
                    }
                }

                StopWatchdog -> {
                    watchdogJob?.cancel()
                    watchdogJob = null
                    // Clears the counter so a later connection starts its silence count at zero.
                    silenceTicks = 0
                }

                is PublishStatus -> publishStatus(effect.status)

                is InvalidTransition -> {
                    if (Logger.isEnabled(LogLevel.WARN)) {
                        val message = try {
                            "invalid transition: state=${effect.state} event=${effect.event}"
                        } catch (e: Exception) {
                            "<log message failed>"
                        }
                        Logger.log(LogLevel.WARN, LogCategory.WS, null, message)
                    }
                }
            }
        }

        // Only closes that lead to another retry count as failures. A close while stopping does
        // not enter quiet mode.
        if ((input is Closed || input is Failed || input is CloseTimedOut) && transition.state is WaitingRetry) {
            failureCount++
        }
    }

    /**
     * Called from the network collector, not from the command loop. It reads the state and queues
     * an input rather than changing the state itself.
     */
    private fun onNetworkAvailable() {
        val current = stateMachine.state
        if (current is WaitingRetry) {
            if (Logger.isEnabled(LogLevel.INFO)) {
                val message = try {
                    "netAvailable -> retry now"
                } catch (e: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.INFO, LogCategory.WS, null, message)
            }
            retryJob?.cancel()
            retryJob = null
            // Fresh network restarts the backoff from zero, and the retry fires immediately
            // instead of waiting out the remaining delay.
            retryAttempt = 0
            commandChannel.trySend(InputCommand(RetryNow))
        } else if (current is Connected) {
            if (Logger.isEnabled(LogLevel.INFO)) {
                val message = try {
                    "netAvailable -> reconnect"
                } catch (e: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.INFO, LogCategory.WS, null, message)
            }
            // An existing connection may be stale after a network change, so it is closed and
            // reopened.
            commandChannel.trySend(InputCommand(Reconnect("network-back")))
        }
    }

    /**
     * Runs once per watchdog loop iteration. If the state is no longer Connected, the watchdog
     * cancels itself.
     */
    private fun onWatchdogTick() {
        if (stateMachine.state !is Connected) {
            watchdogJob?.cancel()
            watchdogJob = null
            silenceTicks = 0
            return
        }
        // One tick per second; reconnect after 90 seconds without activity
        if (++silenceTicks * 1000L >= 90_000L) {
            silenceTicks = 0
            if (Logger.isEnabled(LogLevel.WARN)) {
                val message = try {
                    "watchdog silence=90s -> reconnect"
                } catch (e: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.WS, null, message)
            }
            commandChannel.trySend(InputCommand(Reconnect("silence")))
        }
    }

    /**
     * Emits before logging. Because of DROP_OLDEST, the emit does not block the command loop.
     */
    suspend fun publishStatus(status: SocketStatus) {
        messageFlow.emit(status)
        if (Logger.isEnabled(LogLevel.DEBUG)) {
            val message = try {
                "status=$status"
            } catch (e: Exception) {
                "<log message failed>"
            }
            Logger.log(LogLevel.DEBUG, LogCategory.WS, null, message)
        }
    }

    /**
     * Public entry point. In states other than Connected, the Reconnect input is treated as an
     * invalid transition and only logged.
     */
    fun reconnect(reason: String) {
        commandChannel.trySend(InputCommand(Reconnect(reason)))
    }

    /**
     * Restarts the one-second ticker from zero silence, cancelling any previous watchdog.
     */
    fun startWatchdog() {
        watchdogJob?.cancel()
        silenceTicks = 0
        watchdogJob = scope.launch {
            while (isActive) {
                delay(1000)
                onWatchdogTick()
            }
        }
    }

    /**
     * Returns false when there is no active socket or the socket refuses the text. Nothing is
     * queued for later delivery.
     */
    fun send(text: String): Boolean {
        val socket = connectionHolder.activeSocket.get()
        var sent = false
        if (socket != null) {
            sent = socket.webSocket.send(text)
        }
        if (!sent) {
            if (Logger.isEnabled(LogLevel.DEBUG)) {
                val message = try {
                    "send failed: no active connection"
                } catch (e: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.DEBUG, LogCategory.WS, null, message)
            }
        }
        return sent
    }

    fun setNetworkAvailable(available: Boolean) {
        networkAvailableFlow.value = available
    }

    fun start() {
        if (started) return
        started = true

        scope.launch {
            // The single consumer. Commands are handled strictly in the order they were queued.
            for (command in commandChannel) {
                when (command) {
                    // Any socket open or message counts as activity and clears the silence
                    // counter.
                    ActivityCommand -> silenceTicks = 0
                    is InputCommand -> handleInput(command.input)
                }
            }
        }

        networkState
            .onEach { available -> if (available) onNetworkAvailable() }
            .launchIn(scope)

        // Availability from config is deduplicated, passed through m0_2 with 3, and then pushed
        // into networkAvailableFlow.
        m0_2(config.available.distinctUntilChanged(), 3)
            .onEach { available -> setNetworkAvailable(available) }
            .launchIn(scope)
    }
}
