/*
 * Coordinates a chat client's identity, session and push handling on a shared set of coroutine
 * scopes. Collaborators are built lazily by factory objects bound to this instance and reached
 * through getters that cast the lazy value. Each identify call bumps a generation counter, runs
 * its steps under cancellableIdentify, and requests a sync only on success. reidentifyCurrent
 * compares that counter before and after its run, so results overtaken by a newer identify are
 * dropped. shouldReidentify gates stale-session reidentifies behind a doubling backoff kept on the
 * debouncer, start wires the components once, and handlePush runs push data through processPush
 * under a time budget.
 */
package app.chat.attach

import android.os.Looper
import androidx.core.content.ContextCompat
import app.chat.api.AhocorasickAutomaton
import app.chat.coroutines.ClientCoroutines
import app.chat.errors.LoggingExceptionHandler
import app.chat.flow.FlowSource
import app.chat.identify.IdentifySteps
import app.chat.identify.ReidentifyStep
import app.chat.identity.IdentityStore
import app.chat.identity.MessageSyncDebouncer
import app.session2.Session
import app.chat.identity.SessionStatus
import app.session2.StaleSessionMonitor
import app.chat.identity.StateForwarder
import app.chat.identity.StorageSession
import app.chat.identity.SyncHandle
import app.chat.lifecycle.AppVisibilityObserver
import app.chat.logging.LogCategory
import app.chat.logging.LogRedactor
import app.chat.logging.Logger
import app.chat.model.CallFailure
import app.chat.model.CallResult
import app.chat.model.CallSuccess
import bridatec.BridatecConfig
import app.chat.model.ConnectionMode
import app.chat.model.ContactDetails
import app.chat.model.GenericError
import app.chat.model.IdentityProvider
import bridatec.LogLevel
import app.chat.model.ProvidedIdentity
import app.chat.network.WatchdogGuardedNetworkObserver
import app.chat.outcome.IdentifyFailed
import app.chat.outcome.IdentifyOutcome
import app.chat.outcome.Identified
import app.chat.outcome.NoIdentity
import app.chat.outcome.ServiceOwner
import app.chat.outcome.Superseded
import app.chat.push.PushConfigManager
import app.chat.realtime.BridatecWebSocket
import app.chat.storage.PreferenceStore
import app.chat.sync.SyncCoordinator
import app.chat.sync.SyncReason
import app.chat.tasks.QueuedTask
import app.chat.flow.AtomicRef
import app.lifecycle2.VisibilityTracker
import io.github.galvador.bridatec.core.database.BridatecDatabase
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Factories and callbacks below receive this instance, so most components are built against the
 * same scopes, config and state.
 */
internal class IdentityManager(
    val config: BridatecConfig,
    val storage: AppContextHolder,
) {
    /**
     * When null, shouldReidentify defers and reidentifyCurrent returns NoIdentity, while refresh
     * uses a non-null value to re-run identify once no session exists.
     */
    @Volatile
    var identity: Pair<*, *>? = null

    @Volatile
    var initialized = false

    /**
     * Read and written only inside the synchronized start, which returns early once this is true.
     */
    var started = false

    /**
     * Set near the end of start from the sync manager, so it stays null until start has run.
     */
    @Volatile
    var syncHandle: SyncHandle? = null

    var pendingHandle: zf.r1_2? = null

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * The SupervisorJob stops one failed child from cancelling its siblings, and the handler logs
     * uncaught failures.
     */
    val scope =
        CoroutineScope(
            SupervisorJob() + ioDispatcher + LoggingExceptionHandler(CoroutineExceptionHandler.Key, 1),
        )
    /**
     * The child SupervisorJob is parented to scope's Job, so cancelling scope also cancels this
     * scope, but this scope can be cancelled alone.
     */
    val ioScope =
        CoroutineScope(
            scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]),
        )
    /**
     * Shares scope's Job but uses Unconfined, so launched work runs on the caller's thread until
     * its first suspension.
     */
    val backgroundScope =
        CoroutineScope(
            scope.coroutineContext + Dispatchers.Unconfined,
        )

    /**
     * Each holder is built on first .value access by a factory bound to this instance, and the
     * typed getters below cast that value.
     */
    internal val stateHolder = lazy(ComponentFactory(this, 0))
    internal val prefs = lazy(ComponentFactory(this, 2))
    internal val cacheHolder = lazy(ComponentFactory(this, 10))
    internal val socket = lazy(ComponentFactory(this, 12))
    internal val pushConfigHolder = lazy(ComponentFactory(this, 13))
    internal val database = lazy(ComponentFactory(this, 14))
    internal val sessionManager = lazy(ComponentFactory(this, 15))
    internal val legacyStore = lazy(ComponentFactory(this, 16))

    internal val stateCollector = StaleSessionMonitor()
    internal val attributeCache = AppVisibilityObserver()
    internal val storageCache = VisibilityTracker(scope)

    /**
     * Must follow attributeCache and storageCache because properties initialise in order. Ordinal
     * 0 picks the app visibility observer, 1 picks the tracker on scope, and any other ordinal
     * throws.
     */
    internal val storageFlow: StateFlow<*> =
        when (config.connectionMode.ordinal) {
            0 -> attributeCache.visible
            1 -> storageCache.visible
            else -> throw NoWhenBranchMatchedException()
        }

    internal val identityStore = lazy(ComponentFactory(this, 17))
    internal val syncHolder = lazy(ComponentFactory(this, 18))
    internal val dispatcherHolder = ClientCallbacks(this)
    internal val syncManager = lazy(ComponentFactory(this, 11))
    val connectivity = lazy(ComponentFactory(this, 22))
    internal val eventHolder = lazy(ComponentFactory(this, 27))
    internal val eventQueue = lazy(ComponentFactory(this, 28))
    internal val eventChannel = lazy(ComponentFactory(this, 29))
    /**
     * With 16 extra slots, emitters only suspend once 16 values are waiting on a slow collector;
     * with no collectors and no replay, values are dropped.
     */
    internal val eventSharedFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    internal val eventFlow = eventSharedFlow.asSharedFlow()
    internal val clientHolder = lazy(LateComponentFactory(this, 0))

    /**
     * The storage directories are passed as a function reference, so they are read when the
     * refresher calls it, not at construction.
     */
    internal val retryPolicy =
        SessionRefresher(
            scope,
            LateComponentFactory(this, 1),
            ClientCallbacks(this),
            storage::appStorageDirs,
        )

    internal val apiHolder = lazy(LateComponentFactory(this, 2))
    internal val timeHolder = lazy(LateComponentFactory(this, 3))
    internal val counterHolder = lazy(ComponentFactory(this, 1))
    internal val analyticsHolder = lazy(ComponentFactory(this, 3))
    internal val flagHolder = lazy(ComponentFactory(this, 4))
    internal val rateLimiter = AtomicRef(23)
    internal val dispatcherHolder2 = ClientCallbacks(this)
    internal val sessionHolder = lazy(ComponentFactory(this, 5))
    internal val bundleHolder = lazy(ComponentFactory(this, 6))

    /**
     * Lazily starts the upstream at the first subscriber and keeps it running for scope's
     * lifetime; until the first emission the value is 0.
     */
    val pushFlow: StateFlow<Any?> =
        safeFlow(ComponentFactory(this, 7)).stateIn(scope, SharingStarted.Lazily, 0)

    init {
        safeFlow(ComponentFactory(this, 8)).stateIn(scope, SharingStarted.Lazily, emptyList<Any?>())
    }

    val pushAttributes = ConfigBuilder(scope, ComponentFactory(this, 9))
    val pushStatus = MutableStateFlow(config.initialStatus)
    internal val pushChannel = Mutex()
    /**
     * Set by shouldReidentify when a stale session shows up before any identity is known.
     */
    private val reidentifyRequested = AtomicBoolean(false)
    /**
     * Generation number: identify increments it, and reidentifyCurrent compares it before and
     * after its run.
     */
    private val identifyCounter = AtomicLong()
    /**
     * Keeps insertion order and ignores duplicate entries.
     */
    internal val registrations = LinkedHashSet<Any?>()

    init {
        for (key in config.redactedKeys) {
            // A key that does not match fails construction with IllegalArgumentException, and the
            // message names the required pattern.
            require(LogRedactor.keyPattern.matches(key)) {
                "redacted key must match " + LogRedactor.keyPattern.pattern
            }
        }
        // Descending sort puts a key before any shorter key that is its prefix, e.g. "accounts"
        // before "account", so the alternation tries the longer key first and does not stop at the
        // shorter one.
        val keys =
            ("accounts|account|phone|mobile|tel".split('|') + config.redactedKeys)
                .distinct()
                .sortedDescending()
                .joinToString("|")
        // Assigned to a shared LogRedactor field, so each construction replaces the pattern used
        // for all logging. The lookbehind blocks keys inside longer words, e.g. "mytel=5". For
        // "phone": "+1-555", group 1 takes phone": " and group 2 takes +1-555. Optional
        // backslashes let escaped JSON quotes match.
        LogRedactor.keyValuePattern =
            Regex("(?<!\\w)((?:" + keys + ")\\\\?\"?\\s*[:=]\\s*\\\\?\"?)([\\w+.-]+(?:,\\d+)*)")
    }

    /**
     * Returns true only when the debouncer reports STALE for the session that is still current, an
     * identity exists, and the backoff window has passed.
     */
    internal suspend fun shouldReidentify(session: Session): Boolean {
        val status =
            try {
                (syncHolder.value as MessageSyncDebouncer).check(session)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so structured cancellation still reaches the caller.
                throw e
            } catch (e: Exception) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    val message =
                        try {
                            "session check failed " + e.javaClass.simpleName
                        } catch (ignored: Exception) {
                            "<log message failed>"
                        }
                    Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
                }
                // UNKNOWN is not STALE, so a failed check leads to false.
                SessionStatus.UNKNOWN
            }
        // The check uses reference identity. If the session was replaced during the check, the
        // stale verdict no longer applies.
        if (status != SessionStatus.STALE || getSessionManager().session.value !== session) {
            return false
        }
        if (identity == null) {
            reidentifyRequested.set(true)
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.log(LogLevel.WARN, LogCategory.AUTH, null, "reidentify deferred: identify not called yet")
            }
            return false
        }
        val debouncer = syncHolder.value as MessageSyncDebouncer
        // The read and update of lastRunAt and interval happen under one lock, so two concurrent
        // callers cannot both pass the same window.
        synchronized(debouncer) {
            val now = debouncer.clock()
            val last = debouncer.lastRunAt
            // With interval 30 and max 120, runs pass at t=0 (interval stays 30), t=30 (becomes
            // 60), t=90 (becomes 120), then t=210 (stays 120).
            if (last == null || now - last >= debouncer.interval) {
                // Each further run doubles the wait, up to the maximum.
                if (last != null) {
                    debouncer.interval = minOf(debouncer.interval * 2, debouncer.maxInterval)
                }
                debouncer.lastRunAt = now
                return true
            }
        }
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.log(LogLevel.WARN, LogCategory.AUTH, null, "reidentify capped: one ran recently")
        }
        return false
    }

    internal suspend fun reidentify(session: Session): CallResult? {
        val operation = "reidentify"
        // A null result passes through unchanged. Exceptions other than cancellation become
        // CallFailure(GenericError) after a warning.
        return try {
            getApi().execute(IdentifyCall(this, session, null, 0)) as CallResult?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message =
                    try {
                        operation + " failed " + e.javaClass.simpleName
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
            }
            CallFailure(GenericError)
        }
    }

    internal suspend fun sendIdentify(identity: Pair<*, *>, session: Session?): IdentifyOutcome {
        // The call may fill this holder. It is read only when execute returns null: the method
        // returns the stored outcome, or Identified if none was set.
        val outcome = Ref.ObjectRef<IdentifyOutcome?>()
        val operation = if (session == null) "send identify" else "send reidentify"
        val result: CallResult =
            try {
                getApi().execute(SendIdentifyCall(this, session, identity, outcome, null)) as CallResult?
                    ?: return outcome.element ?: Identified
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    val message =
                        try {
                            operation + " failed " + e.javaClass.simpleName
                        } catch (ignored: Exception) {
                            "<log message failed>"
                        }
                    Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
                }
                CallFailure(GenericError)
            }
        return when (result) {
            is CallSuccess -> {
                // On success a background job is launched on scope and Identified is returned
                // without waiting for it. The holder is not consulted here.
                scope.launch(block = BackgroundJobs(this, null, 0))
                Identified
            }
            is CallFailure -> IdentifyFailed(result.error)
        }
    }

    internal suspend fun reidentifyCurrent(session: Session): IdentifyOutcome {
        // The generation is captured before the run. If it were read after, an identify started
        // during the run would go unnoticed.
        val generation = identifyCounter.get()
        val current = identity ?: return NoIdentity
        val outcome = cancellableIdentify(ReidentifyStep(this, current, session, null, 1)) as IdentifyOutcome?
        // A newer identify started meanwhile; this result no longer applies.
        if (outcome == null || identifyCounter.get() != generation) {
            return Superseded
        }
        return outcome
    }

    internal suspend fun refreshIdentify(identity: Pair<*, *>): CallResult? {
        val operation = "refresh identify"
        return try {
            getApi().execute(IdentifyCall(this, identity, null, 1)) as CallResult?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message =
                    try {
                        operation + " failed " + e.javaClass.simpleName
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
            }
            CallFailure(GenericError)
        }
    }

    internal suspend fun reidentifyAndSync(session: Session) {
        // A null result (cancelled) or a failure requests no sync.
        val result = cancellableIdentify(IdentifySteps(this, session, null, 3)) as CallResult?
        if (result != null && result is CallSuccess) {
            getSyncManager().request(SyncReason.IDENTIFY)
        }
    }

    internal suspend fun keepAttributes() {
        val pending = pushAttributes.pendingAttributes()
        // Returns early so an empty set never touches the database.
        if (pending.isEmpty()) {
            return
        }
        try {
            getDatabase().attributeDao().saveAll(pending)
            if (Logger.isLoggable(LogLevel.INFO)) {
                val message =
                    try {
                        "kept keys=" + pending.keys.sorted() + " for the next identity"
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.INFO, LogCategory.ATTR, null, message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message =
                    try {
                        "attributes not kept " + e.javaClass.simpleName
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.WARN, LogCategory.ATTR, null, message)
            }
        }
    }

    internal suspend fun identifyWith(
        details: ContactDetails,
        provider: IdentityProvider,
        replace: Boolean,
    ): CallResult {
        // A provider failure is returned unchanged before the identity store is touched.
        val fetched = fetchIdentity(provider)
        val provided =
            when (fetched) {
                is CallSuccess -> fetched.value as ProvidedIdentity
                is CallFailure -> return fetched
            }
        val callbacks = ClientCallbacks(this)
        val store = identityStore.value as IdentityStore
        val result = store.identify(details, provided, callbacks, replace)
        // The store's success value is replaced by Unit, and failures pass through unchanged.
        return when (result) {
            is CallSuccess -> CallSuccess(Unit)
            is CallFailure -> result
        }
    }

    suspend fun runOnIo(block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(ioDispatcher, QueuedTask(this, block, null))

    /**
     * Returns null when the block was cancelled from inside, such as by a reset, rather than by
     * the caller.
     */
    suspend fun cancellableIdentify(block: suspend () -> Any?): Any? {
        try {
            return coroutineScope<Any?>(ClientCoroutines(this, block, null, 16))
        } catch (e: CancellationException) {
            // Rethrows if the caller's own coroutine was cancelled, so only inner cancellations
            // are turned into null.
            coroutineContext.ensureActive()
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.log(LogLevel.INFO, LogCategory.AUTH, null, "identify cancelled by reset")
            }
            return null
        }
    }

    suspend fun refresh() {
        val current = identity
        // With an identity but no session, identify runs again and bumps the generation.
        // Otherwise, including when there is no identity, only a REFRESH sync is requested.
        if (getSessionManager().session.value == null && current != null) {
            identify(current)
        } else {
            getSyncManager().request(SyncReason.REFRESH)
        }
    }

    /**
     * Converts provider exceptions other than cancellation into CallFailure(GenericError), so
     * identifyWith handles one result shape.
     */
    suspend fun fetchIdentity(provider: IdentityProvider): CallResult =
        try {
            provider.fetch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message =
                    try {
                        "identity provider failed " + e.javaClass.simpleName
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
            }
            CallFailure(GenericError)
        }

    /**
     * Each getter forces its lazy holder, which builds the component on first use, then casts it;
     * a mismatched type throws ClassCastException.
     */
    fun getPrefs(): PreferenceStore = prefs.value as PreferenceStore

    fun getApi(): AhocorasickAutomaton = apiHolder.value as AhocorasickAutomaton

    fun getDatabase(): BridatecDatabase = database.value as BridatecDatabase

    fun getAnalytics(): InflightTracker = analyticsHolder.value as InflightTracker

    fun getConnectivity(): WatchdogGuardedNetworkObserver = connectivity.value as WatchdogGuardedNetworkObserver

    fun getEventQueue(): ServiceOwner = eventQueue.value as ServiceOwner

    fun getSessionManager(): StorageSession = sessionManager.value as StorageSession

    fun getSocket(): BridatecWebSocket = socket.value as BridatecWebSocket

    fun getSyncManager(): SyncCoordinator = syncManager.value as SyncCoordinator

    fun handlePush(data: Map<String, String>): Boolean {
        // The main thread must not block, so work is moved to scope and true is reported before
        // processing finishes.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.log(
                    LogLevel.WARN,
                    LogCategory.PUSH,
                    null,
                    "handlePush called on the main thread, handled in the background",
                )
            }
            scope.launch(block = PushTask(this, data, null, 0))
            return true
        }
        return try {
            // Off the main thread the caller blocks on the IO dispatcher until processPush
            // returns.
            runBlocking(ioDispatcher, PushTask(this, data, null, 1)) as Boolean
        } catch (e: CancellationException) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.log(LogLevel.WARN, LogCategory.PUSH, null, "handlePush cancelled")
            }
            // A cancelled run is reported as handled.
            true
        }
    }

    suspend fun processPush(data: Map<String, String>): Boolean {
        var handled = true
        try {
            val budgetMs = 6000L
            // Null from withTimeoutOrNull means the 6000 ms budget ran out. A false result within
            // budget sets handled to false.
            val result = withTimeoutOrNull(budgetMs, ClientCoroutines(this, data, null, 17)) as Boolean?
            if (result != null) {
                handled = result
            } else {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    val message =
                        try {
                            "drop(overBudget) ms=" + budgetMs
                        } catch (ignored: Exception) {
                            "<log message failed>"
                        }
                    Logger.log(LogLevel.WARN, LogCategory.PUSH, null, message)
                }
                // Past the budget, a push still counts as handled only with a cw_v of at least 1.
                val version = data["cw_v"]?.trim()?.toIntOrNull()?.takeIf { it >= 1 }
                // For example " 2 " trims to 2 and keeps true, while "0", "x" or a missing key
                // give null and false.
                if (version == null) {
                    handled = false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message =
                    try {
                        "handlePush failed " + e.javaClass.simpleName
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.WARN, LogCategory.PUSH, null, message)
            }
        }
        return handled
    }

    suspend fun identify(identity: Pair<*, *>) {
        // Incremented before the run, so any reidentifyCurrent already in flight sees the change
        // and reports Superseded.
        identifyCounter.incrementAndGet()
        val result = cancellableIdentify(IdentifySteps(this, identity, null, 2)) as CallResult?
        if (result != null && result is CallSuccess) {
            getSyncManager().request(SyncReason.IDENTIFY)
        }
    }

    fun observeOnIo(block: suspend () -> Any?): Flow<Any?> =
        safeFlow(FlowSource(block, 15, this)).flowOn(ioDispatcher)

    /**
     * Synchronized on this instance. started is set only at the end, so if any step throws, a
     * later call runs every step again.
     */
    @Synchronized
    fun start() {
        if (started) {
            return
        }
        val sessions = getSessionManager()
        val push = pushConfigHolder.value as PushConfigManager
        val socket = getSocket()
        val network = getConnectivity()
        val api = getApi()
        sessions.start()

        backgroundScope.launch(block = StateForwarder(push.state, stateCollector, null, 0))
        backgroundScope.launch(block = StateForwarder(push.events, stateCollector, null, 1))

        // Unlimited capacity means senders never suspend on this channel shared by the two
        // coroutines launched next.
        val channel = Channel<Any?>(Channel.UNLIMITED)
        backgroundScope.launch(block = QueuedTask(this, channel, null, 9))
        scope.launch(block = androidx.lifecycle.j0_2(channel, this, null, 11))

        socket.connect()
        network.start(scope)
        api.start()

        // Posted to the main thread's executor, so it runs there after start returns instead of on
        // the calling thread.
        ContextCompat.getMainExecutor(storage.context).execute(androidx.lifecycle.e0_2(11, attributeCache))

        // The extra job is launched only in the WhileChatOpen mode, and the two jobs below only
        // when push config is present.
        if (config.connectionMode == ConnectionMode.WhileChatOpen) {
            scope.launch(block = BackgroundJobs(this, null, 4))
        }
        if (config.push != null) {
            scope.launch(block = BackgroundJobs(this, null, 1))
            scope.launch(block = BackgroundJobs(this, null, 2))
        }
        // Assigned before started becomes true, so a finished start has set both.
        syncHandle = getSyncManager().handle
        started = true
    }

    /**
     * Builds a cold flow, so each collection runs source afresh, with a completion handler
     * attached after it.
     */
    fun safeFlow(source: () -> Any?): Flow<Any?> =
        flow<Any?>(ClientCoroutines(this, source, null, 19))
            .onCompletion(FlowCompletion(3, null, 1))
}
